// Stand-in for the toolbench host's summary page, which can't be had: a label above a table.
package JWizard.WizardPages;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A page with a label above a table whose cells are filled row by row.
 */
public class DefSummaryPage extends JWizardPage
{
    private JLabel m_objLabel = new JLabel();
    private DefaultTableModel m_objModel = new DefaultTableModel();
    private int m_intCells = 0;

    public DefSummaryPage(String strPageID)
    {
        super(strPageID);
        setLayout(new BorderLayout());
        add(m_objLabel, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(m_objModel)), BorderLayout.CENTER);
    }

    public void setSummaryPageDesc(String strText)
    {
        m_objLabel.setText(strText);
    }

    public void addTableColumn(String strName)
    {
        m_objModel.addColumn(strName);
    }

    /**
     * Fills the next cell: a new row starts once the last one holds a cell for every column.
     */
    public void addEntry(String strValue)
    {
        int intColumns = m_objModel.getColumnCount();
        if (m_intCells % intColumns == 0)
        {
            m_objModel.addRow(new Object[intColumns]);
        }
        m_objModel.setValueAt(strValue, m_intCells / intColumns, m_intCells % intColumns);
        m_intCells++;
    }

    public void removeAllTableData()
    {
        m_objModel.setRowCount(0);
        m_intCells = 0;
    }
}
