/*
 * Exercises RSWizardDoc without a wizard window: derived ranges and option lists, the presets and
 * their notification count, and throughput at half keysize. It also checks the port list and the
 * encoded testbench data written by writeToCNXFile. The setCode helper uses the _force setters, so
 * only its final setRootSpace call notifies. The last test checks the generated codewords
 * algebraically: each codeword evaluated at each generator root must give zero.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import JWizard.CnxItems.CnxPort;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules that the pages rest on.
 */
public class RSWizardDocTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per test, so each test starts from the first-start
     * settings.
     */
    private RSWizardDoc doc = new RSWizardDoc();

    private static void assertRange(int min, int max, IntRange range)
    {
        // Compared as one string so a failure shows both bounds.
        assertEquals(min + ".." + max, range.MIN + ".." + range.MAX);
    }

    private void setCode(int m, int n, int r, int poly, int firstRoot, int rootSpace)
    {
        doc.setBitsPerSymbol_force(m);
        doc.setSymbolsPerCodeword_force(n);
        doc.setChecksPerCodeword_force(r);
        doc.setFieldPolynomial_force(poly);
        doc.setGenFirstRoot_force(firstRoot);
        doc.setRootSpace(rootSpace);
    }

    private List<String> portNames()
    {
        List<String> names = new ArrayList<String>();
        for (CnxPort port : doc.getPorts())
        {
            names.add(port.getName());
        }
        return names;
    }

    @Test
    public void rangesFollowBitsPerSymbolAndCodewordLength()
    {
        assertRange(3, 12, doc.getBitsPerSymbolRange());
        assertRange(3, 255, doc.getSymbolsPerCodewordRange());
        assertRange(2, 128, doc.getChecksPerCodewordRange());
        assertRange(0, 254, doc.getGenFirstRootRange());

        // With m = 4 and n = 10 the upper bounds become 2^4 − 1 = 15, min(9, 128) = 9 and 2^4 − 2
        // = 14.
        doc.setBitsPerSymbol_force(4);
        doc.setSymbolsPerCodeword_force(10);
        assertRange(3, 15, doc.getSymbolsPerCodewordRange());
        assertRange(2, 9, doc.getChecksPerCodewordRange());
        assertRange(0, 14, doc.getGenFirstRootRange());
    }

    @Test
    public void fieldPolynomialsAreThePrimitiveOnesAndRootSpacingsArePrimeToTheFieldOrder()
    {
        assertArrayEquals(new String[] {"285", "299", "301", "333", "351", "355", "357", "361", "369",
                "391", "397", "425", "451", "463", "487", "501"}, doc.getFieldPolynomialValues());
        // m = 3 has two primitive polynomials, 11 (x^3 + x + 1) and 13 (x^3 + x^2 + 1).
        doc.setBitsPerSymbol_force(3);
        assertArrayEquals(new String[] {"11", "13"}, doc.getFieldPolynomialValues());
        doc.setBitsPerSymbol_force(4);
        assertArrayEquals(new String[] {"1", "2", "4", "7", "8", "11", "13", "14"}, doc.getRootSpaceValues());
    }

    @Test
    public void presetsSetTheirCodeAndFireOnce()
    {
        int[] fired = {0};
        // Counts every notification the document sends to this view.
        doc.registerView(() -> fired[0]++);

        doc.setDVBDefaults();
        // The count steps from 2 to 3, one notification per preset call.
        assertEquals("8 204 16 285 0 1 fired 2", code() + " fired " + fired[0]);
        doc.setCCSDSDefaults();
        assertEquals("8 255 32 391 112 11 fired 3", code() + " fired " + fired[0]);
    }

    private String code()
    {
        return doc.getBitsPerSymbol() + " " + doc.getSymbolsPerCodeword() + " " + doc.getChecksPerCodeword() + " "
                + doc.getFieldPolynomial() + " " + doc.getGenFirstRoot() + " " + doc.getRootSpace();
    }

    @Test
    public void halfKeysizeHoldsTheDecoderBackWhenTwiceTheChecksExceedTheCodeword()
    {
        // n = 7 and R = 4 at half keysize: the key stage needs 8 cycles, more than 7, so it sets
        // the rate.
        setCode(3, 7, 4, 11, 0, 1);
        doc.setFull(false);
        assertEquals(87.5, doc.getThroughputMsps(100), 1e-9);
        assertEquals(262.5, doc.getThroughputMbps(100), 1e-9);
    }

    @Test
    public void portsFollowTheFunctionAndItsOptions()
    {
        // First-start settings give an encoder with only the four base ports.
        assertEquals("[clk, reset, rsin, rsout]", portNames().toString());

        doc.setEncoder(false);
        doc.setVariable(true);
        doc.setErasuresSupport(true);
        doc.setErrorSymbol(true);
        doc.setBitError(true);
        doc.setCountFull(true);
        assertEquals("[clk, reset, rsin, numn, numcheck, eras_sym, rsout, rserr, num_err_bit]",
                portNames().toString());
        // Index 7 is rserr, as wide as the eight-bit default symbol.
        assertEquals(8, doc.getPorts().get(7).getWidth());
    }

    @Test
    public void encodedCodewordsVanishAtEveryRootOfTheGenerator() throws Exception
    {
        doc.setCCSDSDefaults();
        doc.setFilepath(tmp.getRoot().getPath() + File.separator);
        doc.setFilename("rs");
        // The folder path ends with a separator because the document concatenates it with the file
        // name.
        assertTrue(doc.writeToCNXFile(new File(tmp.getRoot(), "rs.cnx").getPath()));

        String[] symbols = new String(Files.readAllBytes(new File(tmp.getRoot(), "rs_encoded_data.txt").toPath()))
                .trim().split("\\s+");
        // Seven codewords of 255 symbols each.
        assertEquals(7 * 255, symbols.length);
        // Same parameters as the CCSDS preset, so its roots and field multiply match the ones used
        // to encode.
        GaloisCalculator calc = new GaloisCalculator(8, 255, 32, 391, 112, 11, false);
        int[] roots = calc.getRoots();
        for (int word = 0; word < 7; word++)
        {
            for (int i = 1; i <= 32; i++)
            {
                // Highest power first, so Horner's rule evaluates the codeword at the root
                int value = 0;
                for (int j = 0; j < 255; j++)
                {
                    value = calc.gfmul(value, roots[i]) ^ Integer.parseInt(symbols[word * 255 + j]);
                }
                assertEquals("codeword " + word + " at root " + i, 0, value);
            }
        }
    }
}
