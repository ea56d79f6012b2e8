// Stand-in for the toolbench's exception, which can't be had.
package altera.ipbu.flowbase.exceptions;

public class EntryNotFoundException extends Exception
{
    public EntryNotFoundException(String strName)
    {
        super(strName);
    }
}
