/*
 * Text element subtype that adds no members, so it differs from DocTextElement only by type.
 */
package de.mivivan.sfs.docgen.model.report;

public interface DocReference extends DocTextElement
{
}
