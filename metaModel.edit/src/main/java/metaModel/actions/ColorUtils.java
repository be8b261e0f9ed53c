/*
 * Maps the PMT_Colors palette to SWT system colours of the workbench display, and maps a
 * ProcessStatus to a palette entry.
 */
package metaModel.actions;

import metaModel.referenceProcess.ProcessStatus;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Utility Class for Color handling
 * 
 */
public class ColorUtils {
	
	public static enum PMT_Colors {PMT_BLACK,PMT_GRAY,PMT_GREEN,PMT_YELLOW,PMT_RED,PMT_BLUE};
	
	/**
	 * System colours belong to the Display, so callers must not dispose the returned Color. A null
	 * argument is treated as black, and any value not matched falls through to gray.
	 */
	public static Color getColorForPMTColor(PMT_Colors pmtc)
	{
		// Requires a running workbench, because PlatformUI.getWorkbench fails when none has been
		// created.
		Display display = PlatformUI.getWorkbench().getDisplay();
		if (pmtc == null || pmtc == PMT_Colors.PMT_BLACK) 
			return display.getSystemColor(SWT.COLOR_BLACK);
		else if (pmtc == PMT_Colors.PMT_RED) 
			return display.getSystemColor(SWT.COLOR_RED);
		else if (pmtc == PMT_Colors.PMT_YELLOW) 
			return display.getSystemColor(SWT.COLOR_YELLOW);
		else if (pmtc == PMT_Colors.PMT_GREEN) 
			return display.getSystemColor(SWT.COLOR_DARK_GREEN);
		else if (pmtc == PMT_Colors.PMT_BLUE) 
			return display.getSystemColor(SWT.COLOR_DARK_BLUE);
		else // PMT_Colors.PMT_GRAY
			return display.getSystemColor(SWT.COLOR_GRAY);
	}
	
	/**
	 * READY maps to blue, DONE to green and IN_PROGRESS to yellow; null or any other status maps
	 * to black.
	 */
	public static PMT_Colors ProjectStatus2PMTColor(ProcessStatus ps)
	{
		if (ps == ProcessStatus.READY) return PMT_Colors.PMT_BLUE;
		if (ps == ProcessStatus.DONE) return PMT_Colors.PMT_GREEN;
		if (ps == ProcessStatus.IN_PROGRESS) return PMT_Colors.PMT_YELLOW;
		return PMT_Colors.PMT_BLACK;
	}
	
}
