import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

// This class provides parsing service for the MegaWizard configuration script.
// The caller needs to first add the recognized keywords into the class by calling addKeyword()
// Inside the keyword block, multiple output lines may be inserted. But they must be in single line format.

public class FileParser 
{
    private String m_strStartMarker = "--<START MEGAWIZARD INSERT";
    private String m_strEndMarker = "--<STOP MEGAWIZARD INSERT";
    private Hashtable m_objTable;
    
    private class MethodClass
    {
    	// Create a container class for function/class
    	
        protected Method m_objMethod;
        protected Object m_objObject;
        
        protected MethodClass(Method objMethod, Object objObject)
        {
 			m_objMethod = objMethod;   			
 			m_objObject = objObject;
        }
    }
    
    public FileParser()
    {
        m_objTable = new Hashtable();
    }
    
    public void setMarkerStartText(String strMarker)
    {
        m_strStartMarker = strMarker;
    }
    
    public void setMarkerEndText(String strMarker)
    {
        m_strEndMarker = strMarker;
    }
    
    /**
     * Adding a keyword again replaces its earlier binding.
     */
    public void addKeyword(String strKeyword, Method objMethod, Object objObject)
    {
    	// This function binds the pre-determined keyword in the program's template script to a user-defined function
		m_objTable.put(strKeyword, new MethodClass(objMethod, objObject));
    }
    
    public void addKeyword(String strKeyword, String strMethod, Object objObject)
    {
        // Binds the keyword to objObject's public method of that name taking a PrintWriter
        try
        {
            addKeyword(strKeyword, objObject.getClass().getMethod(strMethod, new Class[]{PrintWriter.class}), objObject);
        }
        catch(NoSuchMethodException e)
        {
            e.printStackTrace();
        }
    }
    
    public void parseFile(String strInputFilename, String strOutputFilename)
    {
    	// Copies the input file to the output file. Each marked block is replaced by the
    	// lines written by the method bound to the keyword found on the start marker line.
    	
        PrintWriter out = null;
        BufferedReader in = null;
        
        String strLine = null;
        
        try
        {
            in = new BufferedReader(new FileReader(strInputFilename));
            out = new PrintWriter(new FileWriter(strOutputFilename));
            
            while ((strLine = in.readLine()) != null)
            {
                // The start marker may appear anywhere in the line. The marker lines and
                // everything between them are dropped; only the bound method's output replaces
                // them.
                if (strLine.indexOf(m_strStartMarker) != -1) 
                {
                    // We've found the start of a commented out block, so we need to see if this data block is needed for
                    // this function.
                    checkForLineMatch(strLine, out);
                    
                    // Now we find the stop marker (because we will continue to read in lines until we find it!)
                    while (strLine != null && strLine.indexOf(m_strEndMarker) == -1)
                    {
                        // If no end marker follows, this reads to end of file and the rest of the
                        // input is dropped.
                        strLine = in.readLine();
                    }
                }
                else
                {
                    // Save it to the output file
                    out.println(strLine);
                }
            }                
        }
        
        catch(IOException e)
        {
            // Open or read failures end the copy silently; the finally block still closes both
            // files.
            return;
        }
        
        finally
        {
            if (in != null)
            {
                try {in.close();}
                catch (IOException e) {}
            }
            
            if (out != null)
            {
                out.close();
            }
        }
    }
    
    private boolean checkForLineMatch(String strLine, PrintWriter out)
    {
        try
        {
            // First check to see if the keyword for this function is in this line
            Enumeration keys = m_objTable.keys();
            String strKey;
            
            while(keys.hasMoreElements())
            {
                strKey = keys.nextElement().toString();

                // Plain substring match, marker text included. Hashtable order is unspecified, so
                // if several keywords occur in one line, any one may run, and only that one.
                if (strLine.indexOf(strKey) != -1)
                {
                    MethodClass objContainer = (MethodClass)(m_objTable.get(strKey));
                    // The writer is passed as the only argument, so a bound method must take a
                    // single PrintWriter parameter.
                    objContainer.m_objMethod.invoke(objContainer.m_objObject, new Object[]{out});
                    return true;
                }
            }
        }
        
        catch(IllegalAccessException e)
        {
            // On a failed call the block is dropped, keeping only lines the method wrote before
            // failing.
            return false;
        }
        
        catch(InvocationTargetException e)
        {
            return false;
        }
        
        return false;
    }
    
    public void test(PrintWriter out)
    {
        out.println("This line should have been inserted");
    }
    
    public static void main(String[] args)
    {
        FileParser objParser = new FileParser();
        try
        {
            Method objMethod;
            // getMethod finds public methods only, so test must stay public.
            objMethod = objParser.getClass().getMethod("test", new Class[]{PrintWriter.class});
            objParser.addKeyword("TEST", objMethod, objParser);
        }
        catch(NoSuchMethodException e)
        {
            e.printStackTrace();
        }
        // Two arguments name the input and output files
        if (args.length == 2)
        {
            objParser.parseFile(args[0], args[1]);
        }
        else
        {
            objParser.parseFile("d:\\data\\projects\\viterbi\\megawizard\\altera\\ipbu\\util\\testfile.txt", "d:\\out.txt");
        }
    }
}
