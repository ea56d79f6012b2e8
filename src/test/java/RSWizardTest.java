import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import JWizard.Main.JWizardClass;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard as the toolbench starts it, through its pages.
 */
public class RSWizardTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Every wizard a test starts, so closeWizards can dispose each of them.
     */
    private List<JWizardClass> started = new ArrayList<JWizardClass>();

    private RSWizard start() throws Exception
    {
        // The variation path sits in the temporary folder, where later checks find rs.cnx and the
        // rs_-prefixed files.
        RSWizard wizard = (RSWizard) RSWizard.iptb_main(new String[] {new File(tmp.getRoot(), "rs.vhd").getPath()});
        started.add(wizard);
        return wizard;
    }

    @After
    public void closeWizards() throws Exception
    {
        // Disposal runs on the event dispatch thread and is waited for before the next test.
        SwingUtilities.invokeAndWait(() -> started.forEach(JWizardClass::dispose));
    }

    private static void onEdt(Runnable action) throws Exception
    {
        SwingUtilities.invokeAndWait(action);
    }

    /** The components of a type below a container, in the order they were added. */
    private static <T> List<T> find(Container root, Class<T> type)
    {
        // Pre-order search: a parent is listed before its children, so get(0) is the first match
        // from the top.
        List<T> found = new ArrayList<T>();
        for (Component child : root.getComponents())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    private static AbstractButton button(Container root, String text)
    {
        for (AbstractButton button : find(root, AbstractButton.class))
        {
            if (button.getText().equals(text))
            {
                return button;
            }
        }
        // A missing button fails the test with its label instead of returning null.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void startsWithItsPagesAsTabsInOrder() throws Exception
    {
        RSWizard wizard = start();

        assertTrue(wizard.isShowing());
        JTabbedPane tabs = find(wizard, JTabbedPane.class).get(0);
        Class<?>[] pages = {RSWizardPageOne.class, RSWizardPageTwo.class, RSWizardPageThree.class,
                RSWizardPageFour.class, RSSummaryPage.class};
        assertEquals(pages.length, tabs.getTabCount());
        for (int i = 0; i < pages.length; i++)
        {
            // The tabs must hold these page classes in this order.
            assertEquals(pages[i], tabs.getComponentAt(i).getClass());
        }
        try
        {
            // With no arguments the wizard must refuse to start, with a message beginning Usage.
            new RSWizard().startWizard(new String[0]);
            fail("started without a variation file");
        }
        catch (Exception e)
        {
            assertTrue(e.getMessage().startsWith("Usage"));
        }
    }

    @Test
    public void functionPageSwitchesToTheDecoderAndItsBitErrorOutputs() throws Exception
    {
        RSWizard wizard = start();
        RSWizardPageOne page = find(wizard, RSWizardPageOne.class).get(0);

        onEdt(() -> button(page, "Decoder").doClick());
        assertFalse(wizard.getDoc().isEncoder());
        // Choosing the decoder must enable the erasures option.
        assertTrue(button(page, "Erasures-supporting decoder").isEnabled());

        // COUNT_FULL is false at first start, so turning on Bit error gives the split count and
        // two count outputs in the symbol.
        onEdt(() -> button(page, "Bit error").doClick());
        assertTrue(button(page, "Split count").isEnabled());
        assertTrue(button(page, "Full count").isEnabled());
        String symbol = wizard.getSymbol().getSymGroupsList().genCnxOutputLine();
        assertTrue(symbol, symbol.contains("num_err_bit0") && symbol.contains("num_err_bit1"));

        // Changing the document directly must update the page: the box clears and the count
        // options are disabled again.
        onEdt(() -> wizard.getDoc().setBitError(false));
        assertFalse(button(page, "Bit error").isSelected());
        assertFalse(button(page, "Full count").isEnabled());
    }

    @Test
    public void algorithmPageShowsTheCcsdsPreset() throws Exception
    {
        RSWizard wizard = start();
        RSWizardPageTwo page = find(wizard, RSWizardPageTwo.class).get(0);

        onEdt(() -> button(page, "CCSDS Standard").doClick());

        List<Object> shown = new ArrayList<Object>();
        for (JComboBox<?> combo : find(page, JComboBox.class))
        {
            shown.add(combo.getSelectedItem());
        }
        // Combo boxes in page order show bits, symbols, checks, polynomial, first root and
        // spacing, matching setCCSDSDefaults.
        assertEquals("[8, 255, 32, 391, 112, 11]", shown.toString());
    }

    @Test
    public void throughputPageCalculatesForTheDecoder() throws Exception
    {
        RSWizard wizard = start();
        RSThroughputPanel panel = find(wizard, RSThroughputPanel.class).get(0);
        JTextField frequency = find(panel, JTextField.class).get(0);
        JTextField result = find(panel, JTextField.class).get(1);

        onEdt(() -> {
            wizard.getDoc().setEncoder(false);
            frequency.setText("100");
            button(panel, "Calculate").doClick();
        });
        // Default code n = 255, R = 16 at full keysize: the input dominates, so 100 MHz gives 100
        // Msym/s, and 8 bits per symbol give 800 Mbit/s.
        assertEquals("Throughput is 100 Msym/s", result.getText());
        onEdt(() -> button(panel, "Megabits/second").doClick());
        assertEquals("Throughput is 800 Mbit/s", result.getText());
        onEdt(() -> {
            // 12.5 must be rejected, and the result field says so.
            frequency.setText("12.5");
            button(panel, "Calculate").doClick();
        });
        assertEquals("Invalid frequency", result.getText());
    }

    @Test
    public void orderingCodesPageEnablesTheCodeOfTheChosenFunction() throws Exception
    {
        RSWizard wizard = start();
        List<JTextField> codes = find(find(wizard, RSWizardPageFour.class).get(0), JTextField.class);

        // Only the code of the chosen function is enabled, and it follows the document when the
        // function changes.
        assertEquals("IP-RSENC enabled, IP-RSDEC disabled", codes(codes));
        onEdt(() -> wizard.getDoc().setEncoder(false));
        assertEquals("IP-RSENC disabled, IP-RSDEC enabled", codes(codes));
    }

    private static String codes(List<JTextField> fields)
    {
        return fields.get(0).getText() + (fields.get(0).isEnabled() ? " enabled, " : " disabled, ")
                + fields.get(1).getText() + (fields.get(1).isEnabled() ? " enabled" : " disabled");
    }

    @Test
    public void summaryListsTheMemoryFilesOfTheDecoderOnly() throws Exception
    {
        RSWizard wizard = start();
        JTable table = find(find(wizard, RSSummaryPage.class).get(0), JTable.class).get(0);

        // At first start the encoder is chosen, so neither table file is listed.
        assertFalse(fileNames(table).contains("rs_inv.hex"));
        assertFalse(fileNames(table).contains("rs_alpha.hex"));
        // Matches writeToCNXFile's conditions: inverse table for any decoder, alpha table only
        // with erasures and variable as well.
        onEdt(() -> {
            wizard.getDoc().setEncoder(false);
            wizard.getDoc().setErasuresSupport(true);
            wizard.getDoc().setVariable(true);
        });
        assertTrue(fileNames(table).contains("rs_inv.hex"));
        assertTrue(fileNames(table).contains("rs_alpha.hex"));
    }

    private static List<Object> fileNames(JTable table)
    {
        List<Object> names = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++)
        {
            names.add(table.getValueAt(row, 0));
        }
        return names;
    }

    @Test
    public void finishWritesTheVariationAndReopeningShowsItsSettings() throws Exception
    {
        RSWizard wizard = start();
        RSWizardDoc doc = wizard.getDoc();
        onEdt(() -> {
            // A small GF(2^3) code with field polynomial 11 keeps the hex tables short enough to
            // compare whole.
            doc.setBitsPerSymbol_force(3);
            doc.setSymbolsPerCodeword_force(7);
            doc.setChecksPerCodeword_force(4);
            doc.setFieldPolynomial_force(11);
            doc.setEncoder(false);
            doc.setErasuresSupport(true);
            doc.setVariable(true);
        });

        // Both steps of ending the wizard must report success before the files are checked.
        assertTrue(wizard.onFinishButtonPressed());
        assertTrue(wizard.onEndWizard());

        String cnx = new String(Files.readAllBytes(new File(tmp.getRoot(), "rs.cnx").toPath()));
        assertTrue(cnx, cnx.contains("PRIVATE: BITS_PER_SYMBOL 3"));
        assertTrue(cnx, cnx.matches("(?s).*\nSYMBOL:.*eras_sym.*"));
        assertTrue(new File(tmp.getRoot(), "rs_encoded_data.txt").exists());
        assertTrue(new File(tmp.getRoot(), "rs_block_period_stim.txt").exists());
        // From address 1, address a holds the inverse of a under polynomial 11, e.g. 2·5 = x^3 +
        // x, which reduces to 1.
        assertEquals("{1=1, 2=5, 3=6, 4=7, 5=2, 6=3, 7=4}", hexRecords("rs_inv.hex", 1).toString());
        // Address 0 holds 0 and address k holds α^(k−1) with α = 2: 1, 2, 4, 3, 6, 7, 5.
        assertEquals("{0=0, 1=1, 2=2, 3=4, 4=3, 5=6, 6=7, 7=5}", hexRecords("rs_alpha.hex", 0).toString());
        // The testbench must be registered as a generate-time file under the same base name.
        assertTrue(JWizardClass.getIPTBSharedObjects().getPluginManager().getGenerateTimeFiles()
                .containsKey("rs_testbench.vhd"));

        // A second start on the same variation path must show the saved settings rather than the
        // first-start ones.
        RSWizardDoc reopened = start().getDoc();
        assertEquals("3 7 4 11 decoder erasures variable", reopened.getBitsPerSymbol() + " "
                + reopened.getSymbolsPerCodeword() + " " + reopened.getChecksPerCodeword() + " "
                + reopened.getFieldPolynomial() + (reopened.isEncoder() ? " encoder" : " decoder")
                + (reopened.supportsErasures() ? " erasures" : "") + (reopened.isVariable() ? " variable" : ""));
    }

    /** The data records of an Intel HEX file from an address on, each checked against its checksum. */
    private Map<Integer, Integer> hexRecords(String name, int fromAddress) throws Exception
    {
        Map<Integer, Integer> records = new HashMap<Integer, Integer>();
        for (String line : Files.readAllLines(new File(tmp.getRoot(), name).toPath()))
        {
            // In Intel HEX the bytes after the colon, checksum included, sum to 0 modulo 256;
            // every line is checked, the end record too.
            int sum = 0;
            for (int i = 1; i < line.length(); i += 2)
            {
                sum += Integer.parseInt(line.substring(i, i + 2), 16);
            }
            assertEquals(line, 0, sum % 256);
            // Fields by character position: byte count at 1–2, address at 3–6, record type at 7–8,
            // first data byte at 9–10.
            int address = Integer.parseInt(line.substring(3, 7), 16);
            // Keeps one-byte data records (type 00) from fromAddress on; other record types are
            // skipped. For :0100020005F8, address 2 maps to 5.
            if (line.startsWith(":01") && line.substring(7, 9).equals("00") && address >= fromAddress)
            {
                records.put(address, Integer.parseInt(line.substring(9, 11), 16));
            }
        }
        return records;
    }
}
