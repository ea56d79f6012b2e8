// Stand-in for the toolbench host's global settings, which can't be had.
package JWizard.Utilities;

import java.awt.Font;

public class CnxGlobal
{
    public static final Font STD_ARIAL_PLAIN = new Font("Arial", Font.PLAIN, 12);

    public static String getAHDLIncludeExt()
    {
        return ".inc";
    }

    public static String getVHDLIncludeExt()
    {
        return ".cmp";
    }

    public static String getSymbolFileExt()
    {
        return ".bsf";
    }
}
