// Stand-in for the toolbench host's exception, which can't be had.
package JWizard.Utilities;

public class CnxException extends Exception
{
    public CnxException(String strMessage)
    {
        super(strMessage);
    }
}
