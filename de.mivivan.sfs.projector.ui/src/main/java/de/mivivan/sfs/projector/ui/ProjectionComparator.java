package de.mivivan.sfs.projector.ui;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Orders the labels of the projection tree. Labels that start with a number (the count prefix
 * "12 : name" of the sort-by-number preference, or the size of a group "3 Values of ...") are
 * ordered by that number, smallest first; all others, and labels with equal numbers, by their
 * text.
 */
public class ProjectionComparator implements Comparator<String>
{
    @Override
    public int compare( String label1, String label2 )
    {
        String digits1 = getLeadingDigits( label1 );
        String digits2 = getLeadingDigits( label2 );
        if( digits1.length() > 0 && digits2.length() > 0 )
        {
            int result = new BigInteger( digits1 ).compareTo( new BigInteger( digits2 ) );
            if( result != 0 )
            {
                return result;
            }
        }
        return label1.compareTo( label2 );
    }

    private static String getLeadingDigits( String label )
    {
        int end = 0;
        while( end < label.length() && Character.isDigit( label.charAt( end ) ) )
        {
            end++;
        }
        return label.substring( 0, end );
    }
}
