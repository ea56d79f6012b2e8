import JWizard.Panels.WXPanel;
import JWizard.Utilities.CnxGlobal;
import JWizard.WComponents.WButton;
import JWizard.WComponents.WLabel;
import JWizard.WComponents.WRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JTextField;

/**
 * Implements the throughput panel in the wizard.
 * This is where the user chooses which throughput they want to see and
 * calculates it based on the supplied clock frequency.
 */

public class RSThroughputPanel extends WXPanel implements ActionListener, WizardView {

    // CLASS MEMBERSHIP ------------------------- CLASS MEMBERSHIP -------------
    
    // labels
    private WLabel m_objThroughLabel = new WLabel("Display throughput in:");
    private WRadioButton m_objSymbolsRadio = new WRadioButton("Megasymbols/second");
    private WRadioButton m_objBitsRadio = new WRadioButton("Megabits/second");
    private WLabel m_objFreqLabel = new WLabel("Enter clock frequency (MHz):");
    
    // text field
    private JTextField m_objFreqText = new JTextField() {

        // Ties the background to the enabled state: the window colour when editable, the control
        // colour when disabled.
        public void setEnabled(boolean b) {

            super.setEnabled(b);

            if (b == true) {
                setBackground(SystemColor.window);
            }
            else {
                setBackground(SystemColor.control);
            }

        }

    };
    
    // button
    private WButton m_objCalcButton = new WButton("Calculate");
    
    // text
    private JTextField m_objResultField = new JTextField();
    
    // panel
    private TitledBorderPanel m_objPanel;
    
    // constants
    private static final String SYMBOLS_ACTION_STRING = "SYMBOLS";
    private static final String BITS_ACTION_STRING = "BITS";
    private static final String CALC_ACTION_STRING = "CALCULATE";
    
    // variables
    private RSWizardDoc m_objDoc;
    
    /**
     * Starts true to match the symbols radio button, which setupComponents preselects.
     */
    private boolean m_booSymbols = true;
    
    
    // CLASS BODY ------------------ CLASS BODY ------------------ CLASS BODY -
    
    /**
     * Constructor of RSThroughputPanel.
     * Sets up the initial components and page layout.
     * 
     * @param objDoc the doc model
     */
    public RSThroughputPanel(RSWizardDoc objDoc) {
        m_objDoc = objDoc;
        setupComponents();
        m_objPanel = new TitledBorderPanel("Throughput calculation for decoder");
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        m_objPanel.setLayout(gbl);
        gbc.weighty = 1.0;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5,5,5,5);
        
        // make & place the labels
        gbl.setConstraints(m_objThroughLabel, gbc);
        m_objPanel.add(m_objThroughLabel);
        // The label and the symbols radio share the first row. The bits radio below ends that row.
        gbl.setConstraints(m_objSymbolsRadio, gbc);
        m_objPanel.add(m_objSymbolsRadio);
        
        //take up the whole row
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(m_objBitsRadio, gbc);
        m_objPanel.add(m_objBitsRadio);
        
        //return to default behaviour
        gbc.gridwidth = 1;
        
        // gridwidth is back to 1, so the frequency label and its field share a row. The button
        // then closes that row.
        gbl.setConstraints(m_objFreqLabel, gbc);
        m_objPanel.add(m_objFreqLabel);
        gbl.setConstraints(m_objFreqText, gbc);
        m_objPanel.add(m_objFreqText);
        
        // gridwidth stays REMAINDER for the result field as well, so the result gets a row to
        // itself.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbl.setConstraints(m_objCalcButton, gbc);
        m_objPanel.add(m_objCalcButton);
        
        gbl.setConstraints(m_objResultField, gbc);
        m_objPanel.add(m_objResultField);
        
        add(m_objPanel);
        
        m_objDoc.registerView(this);
        
    }
    
    /**
     * Set up the components for user input - action commands, listeners and
     * fonts.
     * 
     * The component settings include:
     * (1) Radio buttons:
     *  (a) action command is set
     *  (b) action listener is added
     *  (c) buttons are placed in button group
     * (2) Calculate button:
     *  (a) action command is set
     *  (b) action listener is added
     * (3) Throughput result text field:
     *  (a) shouldn't be edited
     *  (b) unified font is set
     *  (c) unified background is set
     * (4) Input frequency text field:
     *  (c) unified font is set
     */
    private void setupComponents() {
        // make sure only one radio-button is pressed at a time
        ButtonGroup bg = new ButtonGroup();
        bg.add(m_objSymbolsRadio);
        bg.add(m_objBitsRadio);
        
        // This must agree with the initial m_booSymbols value of true. Otherwise the unit shown
        // would differ from the selected radio button.
        m_objSymbolsRadio.setSelected(true);
        m_objSymbolsRadio.setActionCommand(SYMBOLS_ACTION_STRING);
        m_objSymbolsRadio.addActionListener(this);
        
        m_objBitsRadio.setActionCommand(BITS_ACTION_STRING);
        m_objBitsRadio.addActionListener(this);
        
        m_objCalcButton.setActionCommand(CALC_ACTION_STRING);
        m_objCalcButton.addActionListener(this);
        
        m_objResultField.setEditable(false);
        m_objResultField.setFont(CnxGlobal.STD_ARIAL_PLAIN);
        m_objResultField.setBackground(SystemColor.control);
        
        m_objFreqText.setFont(CnxGlobal.STD_ARIAL_PLAIN);
    }

    /**
     * Implements the action-listener interface.
     * (1) on button/radio pressed retrieve frequency & test validity
     * (2) if pressed report change in throughput view type
     * @param objEvent the event data
     */
    public void actionPerformed(ActionEvent objEvent)
    {
        String strCommand = objEvent.getActionCommand();
        
        // is it the calculate button pressed?
        if(strCommand.equals(CALC_ACTION_STRING)) {
            calculateThroughput();
        }
        // throughput in symbols pressed?
        else if(strCommand.equals(SYMBOLS_ACTION_STRING)) {
            // Switching units recalculates at once. With empty or invalid frequency text, this
            // puts "Invalid frequency" in the result field.
            m_booSymbols = true;
            // make sure we're giving symbols now
            calculateThroughput();
        }
        // throughput in bits pressed?
        else if(strCommand.equals(BITS_ACTION_STRING)) {
            m_booSymbols = false;
            // make sure we're giving bits now
            calculateThroughput();
        }
        
    }
    
    /**
     * Calculates throughput, if input frequency is valid.
     */
    private void calculateThroughput() {
        
        // get frequency from user
        int intFrequency;
        
        try {
            // parseInt accepts only an optionally signed decimal integer. Empty text, "100.5" or
            // surrounding spaces throw and show "Invalid frequency". Zero and negative values pass
            // straight to the document.
            intFrequency =
                Integer.parseInt(m_objFreqText.getText());
        }
        catch (NumberFormatException e) {
            // print message in result box
            m_objResultField.setText("Invalid frequency");
            return;
        }
        
        // we have a good frequency - generate a throughput
        final DecimalFormat df = new DecimalFormat("0.##");
        
        // show symbols?
        if(m_booSymbols) {

            // "0.##" prints at most two decimals and drops trailing zeros. For example, 80.0 gives
            // "80", 12.5 gives "12.5" and 3.14159 gives "3.14".
            double dblThroughput = m_objDoc.getThroughputMsps(intFrequency);
            m_objResultField.setText("Throughput is " + df.format(dblThroughput) + " Msym/s");
        }
        // show bits?
        else {

            double dblThroughput = m_objDoc.getThroughputMbps(intFrequency);
            m_objResultField.setText("Throughput is " + df.format(dblThroughput) + " Mbit/s");
        }
    }
    
    /**
     * Implements the docStateChanged function for the WizardView interface.
     * (1) disables the panel if the encoder is selected
     * (2) enables the panel if the decoder is selected
     */
    public void docStateChanged() {
        // calc throughput only for decoder
        if (m_objDoc.isEncoder() == true) {
            m_objPanel.setEnabled(false);
        }
        else {
            m_objPanel.setEnabled(true);
        }
    }
}
