import JWizard.Panels.WYPanel;
import JWizard.WComponents.WComboBox;
import JWizard.WComponents.WLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The panel for the RS algorithm options.
 */
public class RSAlgorithmOptionsPanel extends WYPanel implements WizardView, ItemListener {
    /**
     * The combos mirror the document's RS settings. docStateChanged fills them from the document,
     * and itemStateChanged writes the user's pick back.
     */
    private WLabel m_objBitsPerSymbolLabel    = new WLabel("Number of bits per symbol");
    private WLabel m_objSymbolsPerCodeLabel   = new WLabel("Number of symbols per codeword");
    private WLabel m_objChecksPerCodeLabel    = new WLabel("Number of check symbols per codeword");
    private WLabel m_objFieldPolyLabel        = new WLabel("Field polynomial");
    private WLabel m_objFirstRootLabel        = new WLabel("First root of polynomial generator");
    private WLabel m_objRootSpaceLabel        = new WLabel("Root spacing in generator polynomial");
    private WComboBox m_objBitsPerSymbolCombo  = new WComboBox();
    private WComboBox m_objSymbolsPerCodeCombo = new WComboBox();
    private WComboBox m_objChecksPerCodeCombo  = new WComboBox();
    private WComboBox m_objFieldPolyCombo      = new WComboBox();
    private WComboBox m_objFirstRootCombo      = new WComboBox();
    private WComboBox m_objRootSpaceCombo      = new WComboBox();
    private RSWizardDoc m_objDoc;
    /**
     * Set to true if we should ignore any ItemStateChanged events
     */
    private boolean m_booIgnoreItemChanges = false;
    
    /**
    * Construct the panel.
    */
    public RSAlgorithmOptionsPanel(RSWizardDoc objDoc) {
        m_objDoc = objDoc;
        addComponents();
        addListeners();
        // Registration comes last so the combos and their listeners exist before the document can
        // call docStateChanged.
        m_objDoc.registerView(this);
    }
    
    /**
    * Add the components to the panel.
    */
    private void addComponents() {
        JPanel p = new JPanel();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbcleft = new GridBagConstraints();
        gbcleft.weighty = 1;
        gbcleft.weightx = 1;
        gbcleft.fill = GridBagConstraints.BOTH;
        // RELATIVE makes each label the next-to-last cell of its row, and the REMAINDER on the
        // cloned constraints closes the row with the combo. Each label/combo pair therefore forms
        // one row.
        gbcleft.gridwidth = GridBagConstraints.RELATIVE;
        gbcleft.insets = new Insets(5,5,5,5);
        // The clone shares weights, fill and insets, so the two sides differ only in gridwidth.
        GridBagConstraints gbcright = (GridBagConstraints)gbcleft.clone();
        gbcright.gridwidth = GridBagConstraints.REMAINDER;
        p.setLayout(gbl);
        gbl.setConstraints(m_objBitsPerSymbolLabel,gbcleft);
        p.add(m_objBitsPerSymbolLabel);
        gbl.setConstraints(m_objBitsPerSymbolCombo,gbcright);
        m_objBitsPerSymbolCombo.setPreferredSize(new Dimension(70,20));
        p.add(m_objBitsPerSymbolCombo);
        gbl.setConstraints(m_objSymbolsPerCodeLabel,gbcleft);
        p.add(m_objSymbolsPerCodeLabel);
        gbl.setConstraints(m_objSymbolsPerCodeCombo,gbcright);
        p.add(m_objSymbolsPerCodeCombo);
        gbl.setConstraints(m_objChecksPerCodeLabel,gbcleft);
        p.add(m_objChecksPerCodeLabel);
        gbl.setConstraints(m_objChecksPerCodeCombo,gbcright);
        p.add(m_objChecksPerCodeCombo);
        gbl.setConstraints(m_objFieldPolyLabel,gbcleft);
        p.add(m_objFieldPolyLabel);
        gbl.setConstraints(m_objFieldPolyCombo,gbcright);
        p.add(m_objFieldPolyCombo);
        gbl.setConstraints(m_objFirstRootLabel,gbcleft);
        p.add(m_objFirstRootLabel);
        gbl.setConstraints(m_objFirstRootCombo,gbcright);
        p.add(m_objFirstRootCombo);
        gbl.setConstraints(m_objRootSpaceLabel,gbcleft);
        p.add(m_objRootSpaceLabel);
        gbl.setConstraints(m_objRootSpaceCombo,gbcright);
        p.add(m_objRootSpaceCombo);
        add(p);
    }
    
    /**
    * Add the listeners to the panel.
    */
    private void addListeners() {
        m_objBitsPerSymbolCombo.addItemListener(this);
        m_objChecksPerCodeCombo.addItemListener(this);
        m_objFirstRootCombo.addItemListener(this);
        m_objFieldPolyCombo.addItemListener(this);
        m_objRootSpaceCombo.addItemListener(this);
        m_objSymbolsPerCodeCombo.addItemListener(this);
    }
    
    /**
    * This is called when a change in the document's RS settings has occurred.
    * Extract the document's data and populate / update the combo boxes.
    */
    public void docStateChanged() {
        // Rebuilding a combo removes and re-adds its items, which fires item events. The flag
        // makes itemStateChanged ignore those events so the refresh does not write passing
        // selections back into the document.
        m_booIgnoreItemChanges = true;
        // Bits per symbol
        IntRange range = m_objDoc.getBitsPerSymbolRange();
        // The combo index is the value minus the range minimum. For example, range 3..8 with a
        // value of 5 selects index 2, the item "5". updateCombo clamps a value outside the range
        // to the nearest end, then the user is warned and the clamped value is forced into the
        // document.
        String[] arr = getStringArray(range.MIN,range.MAX);
        if (!updateCombo(m_objBitsPerSymbolCombo,
                         arr,
                         m_objDoc.getBitsPerSymbol() - range.MIN
                        )
           ) {
            // This must come after updateCombo, because the message reads the combo's newly
            // selected item as the replacement value.
            valueAltered("Number of bit per symbol",m_objBitsPerSymbolCombo,m_objDoc.getBitsPerSymbol());
            // The forced value is read back from the combo so the document and the display agree.
            m_objDoc.setBitsPerSymbol_force(Integer.parseInt(arr[m_objBitsPerSymbolCombo.getSelectedIndex()]));
        }
        // Symbols per codeword
        range = m_objDoc.getSymbolsPerCodewordRange();
        arr = getStringArray(range.MIN,range.MAX);
        if (!updateCombo(m_objSymbolsPerCodeCombo,
                         arr,
                         m_objDoc.getSymbolsPerCodeword() - range.MIN
                        )
           ) {
            valueAltered("Number of symbol per codeword",
                         m_objSymbolsPerCodeCombo,
                         m_objDoc.getSymbolsPerCodeword()
                        );
            m_objDoc.setSymbolsPerCodeword_force(Integer.parseInt(arr[m_objSymbolsPerCodeCombo.getSelectedIndex()]));
        }
        // Checks per codeword
        range = m_objDoc.getChecksPerCodewordRange();
        arr = getStringArray(range.MIN,range.MAX);
        if (!updateCombo(m_objChecksPerCodeCombo,
                         arr,
                         m_objDoc.getChecksPerCodeword() - range.MIN
                        )
           ) {
            valueAltered("Number of check per codeword",
                         m_objChecksPerCodeCombo,
                         m_objDoc.getChecksPerCodeword()
                        );
            m_objDoc.setChecksPerCodeword_force(Integer.parseInt(arr[m_objChecksPerCodeCombo.getSelectedIndex()]));
        }
        // First root
        range = m_objDoc.getGenFirstRootRange();
        arr = getStringArray(range.MIN,range.MAX);
        if (!updateCombo(m_objFirstRootCombo,
                         arr,
                         m_objDoc.getGenFirstRoot() - range.MIN
                        )
           ) {
            valueAltered("First root of polynomial generator",m_objFirstRootCombo,m_objDoc.getGenFirstRoot());
            m_objDoc.setGenFirstRoot_force(Integer.parseInt(arr[m_objFirstRootCombo.getSelectedIndex()]));
        }
        // Field polynomial
        String[] arrValues = m_objDoc.getFieldPolynomialValues();
        int pos;
        pos = findIndexOf(arrValues,m_objDoc.getFieldPolynomial());
        // An unsupported value (pos == -1) selects the first item and is forced into the document
        if (!updateCombo(m_objFieldPolyCombo, arrValues, pos)) { 
            valueAltered("Field Polynomial",m_objFieldPolyCombo,m_objDoc.getFieldPolynomial());
            m_objDoc.setFieldPolynomial_force(Integer.parseInt(arrValues[m_objFieldPolyCombo.getSelectedIndex()]));
        }
        // Root spacing
        arrValues = m_objDoc.getRootSpaceValues();
        pos = findIndexOf(arrValues,m_objDoc.getRootSpace());
        // An unsupported value (pos == -1) selects the first item and is stored in the document
        if (!updateCombo(m_objRootSpaceCombo, arrValues, pos)) { 
            valueAltered("Root spacing in polynomial generator",
                         m_objRootSpaceCombo,
                         m_objDoc.getRootSpace()
                        );
            m_objDoc.setRootSpace(Integer.parseInt(arrValues[m_objRootSpaceCombo.getSelectedIndex()]));
        }
        m_booIgnoreItemChanges = false;
    }
    
    /**
     * Shows a modal warning that names the old value and gives the combo's current selection as
     * its replacement. A null combo shows nothing.
     */
    public void valueAltered(String name, WComboBox Combo, Object old) {
        if (Combo == null) {
            return;
        }
        JOptionPane.showMessageDialog(null,
                                      "The \"" + name +
                                      "\" value has been altered from " + old +
                                      " to " + Combo.getItemAt(Combo.getSelectedIndex()) +
                                      " as the value " + old +
                                      " is not supported any more.",
                                      "warning",
                                      JOptionPane.WARNING_MESSAGE
                                     );
    }
    
    /**
    * Update the combo box with the values specified in the array. assume that
    * the array holds the items to be displayed in the combo and sets the
    * selection to the "intSelect"th item.
    * @return false if intSelect was out of range and a boundary item was selected
    */
    private boolean updateCombo(JComboBox objBox, String[] objArray, int intSelect) {
        // Items are replaced wholesale, so the combo shows exactly the array's entries in array
        // order.
        objBox.removeAllItems();
        for (int i = 0; i < objArray.length; i++) {
            objBox.addItem(objArray[i]);
        }
        boolean data_ok = true;
        
        System.out.println("intSelect="+intSelect);
        // Example: with items "4".."8", an intSelect of 6 selects the last item "8" and returns
        // false. An intSelect of -1 selects "4" and also returns false.
        if (intSelect < 0) {
            objBox.setSelectedIndex(0);
            data_ok = false;
        } else if (intSelect >= objBox.getItemCount()) {
            objBox.setSelectedIndex(objBox.getItemCount() - 1);
            data_ok = false;
        } else {
            objBox.setSelectedIndex(intSelect);
        }
        System.out.println("="+objBox.getSelectedIndex());
        return data_ok;
    }
    
    /**
    * Replace the combo's items with the array itself as a single item and
    * select the "intSelect"th item, or the first one if out of range.
    */
    private void updateCombo(JComboBox objBox, int[] objArray, int intSelect) {
        objBox.removeAllItems();
        objBox.addItem(objArray);
        if (intSelect < objBox.getItemCount()) {
            objBox.setSelectedIndex(intSelect);
        } else {
            objBox.setSelectedIndex(0);
        }
    }
   
    /**
     * Finds and returns the index position of intToFind.
     * 
     * @param objArray the array to search.
     * @param intToFind the int to find.
     * @throws IllegalArgumentException if the int could not be found.
     */
    private int findIndexOf(int[] objArray, int intToFind) {
        for (int i = 0; i < objArray.length; i++) {
            if (objArray[i] == intToFind) {
                return i;
            }
        }
        throw new IllegalArgumentException(intToFind + " not found in array");
    }
    
    /**
     * Return an array of String toStrings of the integers contained between
     * intMin and intMax (inclusive).
     */
    private String[] getStringArray(int intMin, int intMax) {
       // An empty range throws. A minimum equal to the maximum gives a single item.
       if (intMin > intMax) {
           throw new IllegalArgumentException("intMin must be less than intMax");
       }
       // Example: 3..6 yields {"3","4","5","6"}, which is intMax - intMin + 1 entries.
       String[] ret = new String[intMax - intMin + 1];
       for (int i = 0; i < (intMax - intMin + 1); i++) {
           ret[i] = Integer.toString(intMin + i);
       }
       return ret;
    }
    
    /**
     * Returns the position of intToFind in arrStrings.
     * @return -1 if not found
     */
    private int findIndexOf(String[] arrStrings, int intToFind) {
        // Matching is on the decimal text from Integer.toString, so an entry such as "07" or " 7"
        // does not match 7.
        String strToFind = Integer.toString(intToFind);
        for (int i = 0; i < arrStrings.length; i++) {
            if (strToFind.equals(arrStrings[i])) {
                return i;
            }
        }
        return -1;
    }
    
    /**
    * One of the combos has changed its selection.
    */
    public void itemStateChanged(ItemEvent objEvent) {
        if (m_booIgnoreItemChanges) {
            // ignore changes made while updating from the document
            return;
        }
        // A selection change fires a DESELECTED event for the old item and a SELECTED event for
        // the new one. Only the SELECTED event carries the value to store.
        if (objEvent.getStateChange() != ItemEvent.SELECTED) {
            // ignore deselect events
            return;
        }
        Object source = objEvent.getSource();
        if (source.equals(m_objBitsPerSymbolCombo)) {
            // Items are the decimal strings placed in the combo, so parsing the item text recovers
            // the setting.
            m_objDoc.setBitsPerSymbol(Integer.parseInt(objEvent.getItem().toString()));
        } else if (source.equals(m_objSymbolsPerCodeCombo)) {
            m_objDoc.setSymbolsPerCodeword(Integer.parseInt(objEvent.getItem().toString()));
        } else if (source.equals(m_objChecksPerCodeCombo)) {
            m_objDoc.setChecksPerCodeword(Integer.parseInt(objEvent.getItem().toString()));
        } else if (source.equals(m_objFieldPolyCombo)) {
            m_objDoc.setFieldPolynomial(Integer.parseInt(objEvent.getItem().toString()));
        } else if (source.equals(m_objFirstRootCombo)) {
            m_objDoc.setGenFirstRoot(Integer.parseInt(objEvent.getItem().toString()));
        } else if (source.equals(m_objRootSpaceCombo)) {
            m_objDoc.setRootSpace(Integer.parseInt(objEvent.getItem().toString()));
        }
    }
}
