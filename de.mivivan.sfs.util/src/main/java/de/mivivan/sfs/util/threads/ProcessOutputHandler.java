/*
 * Drains an input stream, usually a child process's stdout or stderr, line by line on its own
 * thread, keeping the last line, optionally appending each line to a caller's list and showing it
 * as a monitor sub-task. The setters configure fields that run reads while looping, so they are
 * meant to be called before start(). When a monitor reports cancellation, run destroys the
 * attached process, polls for its exit value, destroys it forcibly if needed, then runs Windows
 * taskkill for each listed image name, each with two nested handlers draining taskkill's output.
 */
package de.mivivan.sfs.util.threads;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * help to handle the output of a process in Java
 * 
 */
public class ProcessOutputHandler extends Thread {

	private final InputStream input;
	private final Logger logger;

	public ProcessOutputHandler(InputStream input) {
		this.input = input;
		this.logger = Logger.getLogger(ProcessOutputHandler.class);
	}

	/**
	 * Null means no sub-task display and no cancellation check, so the kill logic can only run
	 * when a monitor is set.
	 */
	IProgressMonitor monitor = null;
	boolean canceled = false;
	String cmd = "";
	/**
	 * Image names passed to taskkill after a cancel; the default empty list means no taskkill
	 * runs.
	 */
	List<String> toKill = new LinkedList<String>();
	Process pKill = null;

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public void setKillProcesses(List<String> toKill) {
		this.toKill = toKill;
	}

	public void setKill(Process toKill) {
		this.pKill = toKill;
	}

	public boolean wasCanceled() {
		return this.canceled;
	}

	/**
	 * Last line read; on cancel it is replaced by the cancel message and may get taskkill errors
	 * appended.
	 */
	String sLast = "";

	public String getLastMessage() {
		return this.sLast;
	}

	public void setMonitor(IProgressMonitor mon) {
		this.monitor = mon;
	}

	/**
	 * Caller-owned list that this thread appends to; null means lines are not collected.
	 */
	List<String> logs = null;

	public void setLogs(List<String> logs) {
		this.logs = logs;
	}

	@Override
	public void run() {
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(input);
			BufferedReader br = new BufferedReader(isr);
			String lineIS = null;
			// readLine returns null at end of stream, so the loop ends when the process closes the
			// stream; the inner null check always passes.
			while ((lineIS = br.readLine()) != null) {
				if (lineIS != null) {
					sLast = lineIS; // store output for analysis.
					if (logs != null) {
						logs.add(lineIS);
					}
					// gui !
					if (monitor != null) {
						// A failing sub-task update is only logged, so a monitor error does not
						// stop the draining.
						try {
							monitor.subTask(lineIS);							
						} catch (Exception ex) {
							logger.error(ex.getMessage(), ex);
						}
						if (monitor.isCanceled()) {
							System.out.println("Operation " + cmd + " has been canceled. Killing " + toKill);
							// The cancel path appends to logs unconditionally, so a local list is
							// created when none was set; the caller never sees it.
							if (logs == null) {
								logs = new LinkedList<String>();
							}
							logs.add("Operation " + cmd + " has been canceled. Killing " + toKill);
							monitor.subTask("canceling " + cmd);
							// kill the process
							if (pKill != null && pKill.isAlive()) {
								pKill.destroy();
								// canceled becomes true as soon as the process has an exit value; a
								// destroyed process ends with a non-zero one.
								canceled=false;
								// exitValue throws IllegalThreadStateException while the process
								// is alive; the loop retries at most 10 times with no pause
								// between tries.
								for(int i=0;i<10&&!canceled;i++){
									try {
										int ex = pKill.exitValue();
										logs.add("canceled "+i+": " + cmd + " with exit value " + ex);
										logger.warn("canceled " + cmd);
										canceled=true;
									} catch (IllegalThreadStateException e) {
										System.out.println("still running");
									}
								}
								if (!canceled) {
									// still running: destroy it forcibly
									Process pSubToKill = pKill.destroyForcibly();
									if (pSubToKill != null) {
										logs.add("destroying sub-process" + pSubToKill.toString());
										pSubToKill.destroy();
										logs.add("exit value=" + (pSubToKill.isAlive() ? "still running" : String.valueOf(pSubToKill.exitValue())));
									}
									// Second polling round after the forcible destroy; each failed
									// try logs a "requested" entry, so up to 10 such entries can
									// appear.
									for (int i = 0; i < 10 && !canceled; i++) {
										try {
											int ex = pKill.exitValue();
											System.out.println("found exit value " + ex);
											logs.add("canceled " + i + ": " + cmd + " with exit value " + ex);
											logger.warn("canceled " + cmd);
											monitor.subTask("canceled " + cmd + " with exit value " + ex);
											canceled = true;
										} catch (IllegalThreadStateException e) {
											System.out.println("still running");
											monitor.subTask("canceled " + cmd + " requested");
											logs.add("canceled " + cmd + " requested but found " + e.getMessage());
										}
									}
								}
							}
							// Set whether or not an exit value was seen.
							sLast = "Operation has been canceled by user";
							logs.add(sLast);
							//must also kill sub processes
							for (String sTK : toKill) {
								// Only used in messages; the ProcessBuilder gets the arguments
								// separately, with /F forcing, /T including child processes and
								// /IM selecting by image name.
								String sCmd = "taskkill /F /T /IM " + sTK;
								System.out.println("executing "+sCmd);
								monitor.subTask("executing " +  sCmd);
								logs.add("executing " + sCmd);
								try {
									ProcessBuilder pb = new ProcessBuilder("taskkill", "/F", "/T", "/IM", sTK);
									Process proc = pb.start();
									if (proc == null) {
										logger.warn("could not start " + sCmd);
										continue;
									}
									// start handlers
									ProcessOutputHandler pohO = new ProcessOutputHandler(proc.getInputStream());
									// Draining taskkill's output keeps it from blocking on a full
									// pipe; these handlers have no monitor or list, so lines go
									// only to the debug log.
									pohO.start();
									ProcessOutputHandler pohE = new ProcessOutputHandler(proc.getErrorStream());
									pohE.start();
		
									proc.waitFor();
									int ex = proc.exitValue();
									String sMsg = "killed " + sCmd + " with exit value " + ex;
									logs.add(sMsg);
									logger.warn(sMsg);
									monitor.subTask(sMsg);
									// A non-zero exit is appended to sLast so getLastMessage
									// reports the failure.
									if (ex != 0) {
										String sErr = "could not cancel " + sTK + "! Cancel it manually!";
										logs.add(sErr);
										sLast = sLast + sErr;
									}
		
								} catch (Exception e) {
									e.printStackTrace();
									String sMsg = "Caught exception " + e.getMessage() + " could not kill " + sCmd;
									System.out.println(sMsg);
									logger.error(sMsg);
									logs.add(sMsg);
								}
							}
							// Only sets this thread's interrupt flag; the loop does not check it
							// and keeps reading until the stream ends or a read throws.
							this.interrupt();
						}
					}
					logger.debug(lineIS);
				}
			}
		} catch (Exception ex) {
			// Any exception ends the reading loop; it is recorded in logs if a list exists.
			System.out.println("Exception in ProcessOutputHandler: " + ex.getMessage());
			logger.error(ex.getMessage(), ex);
			if (logs != null) {
				logs.add("Exception in ProcessOutputHandler: " + ex.getMessage());
			}
		} finally {
			// Closing the reader also closes the wrapped input stream.
			if (isr != null) {
				try {
					isr.close();
				} catch (Exception e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
	}

	/**
	 * Runs taskkill for one image name and appends the exit value or the exception message to
	 * logs, which must not be null.
	 */
	private static void taskKill(String procName, List<String> logs) {
		String sCmd = "taskkill /F /T /IM " + procName;
		System.out.println("killing " + procName + " using " + sCmd);
		try {
			ProcessBuilder pb = new ProcessBuilder("taskkill", "/F", "/T", "/IM", procName);
			Process proc = pb.start();
			if (proc == null) {
				System.err.println("could not start " + sCmd);
			} else {

				// start handlers
				ProcessOutputHandler pohO = new ProcessOutputHandler(proc.getInputStream());
				pohO.start();
				ProcessOutputHandler pohE = new ProcessOutputHandler(proc.getErrorStream());
				pohE.start();

				proc.waitFor();
				int ex = proc.exitValue();
				String sMsg = "killed " + sCmd + " with exit value " + ex;
				logs.add(sMsg);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String sMsg = "Caught exception " + e.getMessage() + " could not kill " + sCmd;
			System.out.println(sMsg);
			logs.add(sMsg);
		}
	}

	/**
	 * Starts tasklist with argument "5", prints isAlive before and after waitFor and destroy;
	 * exitValue cannot throw here because waitFor has returned. Then runs taskKill on tasklist and
	 * prints the collected log lines.
	 */
	public static void main(String[] args) {
		List<String> lLogs = new LinkedList<String>();
		String cmd = "tasklist";
		ProcessBuilder pb = new ProcessBuilder("tasklist", "5");
		try {
			Process proc = pb.start();

			System.out.println("alive:" + proc.isAlive());
			proc.waitFor();
			System.out.println("alive:" + proc.isAlive());
			proc.destroy();
			System.out.println("alive:" + proc.isAlive());
			int ex = proc.exitValue();
			System.out.println("exit=" + ex);
			proc.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
		taskKill("tasklist", lLogs);
		for (String s : lLogs) {
			System.out.println("LOG:" + s);
		}
	}

}
