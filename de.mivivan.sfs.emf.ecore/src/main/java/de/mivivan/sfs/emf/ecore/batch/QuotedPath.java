/*
 * Splits a slash-separated path into segments after dropping one double quote at the start and one
 * at the end, so "\"a/b\"" yields [a, b].
 */
package de.mivivan.sfs.emf.ecore.batch;

import java.util.Arrays;
import java.util.List;

public final class QuotedPath {

	private final String fullPath;

	public QuotedPath(final String fullPath) {
		this.fullPath = fullPath;
	}

	public List<String> resolve () {
		StringBuilder sb = new StringBuilder(this.fullPath);
		sb = removeQuot(sb, 0);
		// The last index is computed after the first removal, because deleting a leading quote
		// shortens the builder by one.
		sb = removeQuot(sb, sb.length()-1);
		return Arrays.asList(sb.toString().split("\\/"));
	}

	// drops a double quote at the given position, if there is one
	private StringBuilder removeQuot (StringBuilder builder, final int index) {
		if (builder.charAt(index) == 0x22) {
			builder = builder.deleteCharAt(index);
		}
		return builder;
	}

}
