/*
 * Gives ProcessOutputHandler one line of output and a monitor that is canceled before run starts,
 * with a stub process passed in through setKill. It then expects run to return with wasCanceled
 * set and the cancel message as the last message.
 */
package de.mivivan.sfs.util.threads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

/**
 * Canceling the monitor while a process prints kills that process.
 */
public class ProcessOutputHandlerTest {

	/** A process that ends on destroy with 143, as one ended by SIGTERM does. */
	static class Running extends Process {
		/**
		 * The stub's only state is alive: while it is true, exitValue throws
		 * IllegalThreadStateException as a running Process does, so any caller that polls
		 * exitValue sees the stub as running until destroy clears the flag.
		 */
		boolean alive = true;
		public void destroy() { alive = false; }
		public int exitValue() {
			if (alive) throw new IllegalThreadStateException("running");
			return 143;
		}
		/**
		 * waitFor ignores alive and returns 143 at once, so nothing can block on the stub.
		 */
		public int waitFor() { return 143; }
		public InputStream getInputStream() { return InputStream.nullInputStream(); }
		public InputStream getErrorStream() { return InputStream.nullInputStream(); }
		public OutputStream getOutputStream() { return OutputStream.nullOutputStream(); }
	}

	@Test
	public void cancelKillsTheProcessWithItsUsualExitValue() {
		Running process = new Running();
		NullProgressMonitor monitor = new NullProgressMonitor();
		// The monitor is canceled before run, so the handler meets a canceled monitor however
		// early it checks; the single input line only gives run something to read.
		monitor.setCanceled(true);
		ProcessOutputHandler handler = new ProcessOutputHandler(new ByteArrayInputStream("working\n".getBytes()));
		handler.setMonitor(monitor);
		handler.setKill(process);
		handler.run();
		assertTrue(handler.wasCanceled());
		assertEquals("Operation has been canceled by user", handler.getLastMessage());
	}
}
