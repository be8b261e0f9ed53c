/*
 * Splits one script line into a command identifier and its arguments. A line starting with "//"
 * becomes a command with identifier "//" and the rest of the line as its single argument.
 * Otherwise the text up to the first whitespace is the identifier, and the remainder is split on
 * whitespace outside double quotes.
 */
package de.mivivan.sfs.equinox.internal.batch;

import de.mivivan.sfs.equinox.batch.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineCommandParser {
	
	final static String COMMENT_PREFIX = "//";

	private final String line;

	public LineCommandParser(String line) {
		this.line = line;
	}

	public Command parse() {		
		// The line is not trimmed here, so "  //x" is not a comment; it parses to identifier ""
		// with argument "//x".
		if (line.startsWith(COMMENT_PREFIX)) {
			return createCommentCommand();
		}
		
		int first = firstWhitespace(line);		
		if (first < 0 ) {
			return createSimpleCommand();
		} else {
			String identifier = line.substring(0,first);
			// For "copy a b", first is 4, so the identifier is "copy" and the arguments text is "a
			// b".
			String arguments = line.substring(first + 1).trim();
			return new StringCommand(identifier, parseArguments(arguments));
		}		
	}

	/**
	 * Quotes and backslashes stay in the token text and only control splitting. For example, `"a
	 * b" c` gives `"a b"` and `c`, and `a\ b` stays one token.
	 */
	private List<String> parseArguments(String arguments) {
		List<String> result = new ArrayList<>();
		char [] charArray = arguments.toCharArray();
		boolean ignore=false;
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < charArray.length; i++) {
			if (ignore) {
				ignore = false;
				continue;
			}
			char c = charArray[i];
			if ('\\' == c) {
				ignore = true;
				continue;
			}
			if ('"' == c) {
				quoted = ! quoted;
				continue;
			}
			if( Character.isWhitespace(c) & ! quoted ) {
				if( start < i ) {
					result.add( arguments.substring(start, i) );					
				}
				start = i + 1;
			}
		}						
		// The last token is always added, so "cmd " yields one empty-string argument.
		result.add(arguments.substring(start, arguments.length() ));
		return result;
	}

	private Command createCommentCommand() {
		return new StringCommand(COMMENT_PREFIX, Collections.singletonList(line.substring(COMMENT_PREFIX.length() )));
	}

	/**
	 * @return a command with no arguments
	 */
	@SuppressWarnings("unchecked")
	private StringCommand createSimpleCommand() {
		// The whole line becomes the identifier; for example, "run" gives identifier "run" with no
		// arguments.
		return new StringCommand( line , Collections.EMPTY_LIST );
	}

	/**
	 *
	 * @return -1 if no whitespace is found, the index otherwise
	 */
	private int firstWhitespace( String raw ) {
		char [] chars = raw.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			if( Character.isWhitespace( chars[i] ) ) {
				return i;
			}
		}
		return -1;
	}

}
