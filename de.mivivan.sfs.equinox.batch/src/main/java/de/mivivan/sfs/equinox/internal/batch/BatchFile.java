/*
 * Runs a script file line by line. Each non-blank line is parsed into a Command, stored in one
 * context shared by the whole file, and passed to the handler found for its identifier. Any
 * exception, including a failed file read, is reported once and stops the remaining lines.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Command;
import de.mivivan.sfs.equinox.batch.ExecutionContext;
import de.mivivan.sfs.equinox.batch.Handlers;
import de.mivivan.sfs.equinox.batch.Script;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

public class BatchFile implements Script {

    private final String file;

    private final Handlers handlers;

    public BatchFile(String file, Handlers handlers) {
        this.file = file;
        this.handlers = handlers;
    }

    @Override
	public void execute(BiConsumer<String, Throwable> reporter) {
		
		try {
            // One context serves all lines, so values a handler registers stay visible to later
            // lines.
            ExecutionContext context = new PlainExecutionContext();
            // try-with-resources closes the file stream even when a handler throws.
            try (Stream<String> lines = Files.lines(Paths.get(file))) {
                lines.forEach(line -> processLine(line, context, reporter));
            }

        } catch (Exception e) {
        	reporter.accept("Error during batch processing", e);
        }
    }

    private void processLine(String line, ExecutionContext context, BiConsumer<String,Throwable> reporter) {
        String raw = line.trim();
        if (raw.isEmpty()) {
            return;
        }
        // The untrimmed line is parsed; the trimmed text is used only for the blank check.
        Command command = new LineCommandParser(line).parse();
        // This replaces the previous line's command, so context.command() always returns the
        // current one.
        context.registerInstance(Command.class, command);
        
        handlers.handler(command.identifier()).execute(context ,reporter );
    }

}
