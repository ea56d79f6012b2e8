/*
 * Holds the Reed-Solomon core settings as fields and checks proposed values against ranges and
 * option lists. Those ranges and lists are derived from the current bits per symbol and codeword
 * length. The settings also yield the port list, throughput figures and output files. Each public
 * setter stores a value and then calls fireDocStateChanged so registered views refresh. The _force
 * setters store without notifying, and setCode changes all six code parameters under one
 * notification. readFromCNXFile loads the settings from the wizard privates, and writeToCNXFile
 * writes them back before a GaloisCalculator built from the same settings writes the testbench and
 * table files.
 */
import JWizard.CnxItems.CnxPort;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The Reed-Solomon wizard document: the settings that every page, panel and the symbol show and
 * change, and the files that Finish writes from them.
 */
public class RSWizardDoc extends WizardDoc
{
	// Names of the settings among the wizard privates and in the .cnx file
	private static final String ENCODER = "ENCODER";
	private static final String VARIABLE = "VARIABLE";
	private static final String ERASURES = "ERASURES";
	private static final String KEYSIZE_FULL = "KEYSIZE_FULL";
	private static final String ERROR_SYMBOL = "ERROR_SYMBOL";
	private static final String BIT_ERROR = "BIT_ERROR";
	private static final String COUNT_FULL = "COUNT_FULL";
	private static final String BITS_PER_SYMBOL = "BITS_PER_SYMBOL";
	private static final String SYMBOLS_PER_CODEWORD = "SYMBOLS_PER_CODEWORD";
	private static final String CHECKS_PER_CODEWORD = "CHECKS_PER_CODEWORD";
	private static final String FIELD_POLYNOMIAL = "FIELD_POLYNOMIAL";
	private static final String GEN_FIRST_ROOT = "GEN_FIRST_ROOT";
	private static final String ROOT_SPACE = "ROOT_SPACE";

	/**
	 * GaloisCalculator's tables hold 2^12 entries and its generator arrays 128 roots.
	 */
	private static final int MAX_BITS_PER_SYMBOL = 12;
	private static final int MAX_CHECKS_PER_CODEWORD = 128;

	/**
	 * Owning wizard, set through setJWiz; getFileExtension dereferences it, so calling that before
	 * setJWiz throws NullPointerException.
	 */
	private RSWizard m_objJWiz;
	/**
	 * Base name shared by the generated files: the _inv.hex and _alpha.hex names and the testbench
	 * names in writeToCNXFile are built by appending to it.
	 */
	private String m_strFilename = "";
	/**
	 * Folder prefix joined to the base name by plain concatenation, so it must end with a
	 * separator (the tests append File.separator).
	 */
	private String m_strFilepath = "";

	// First-start settings
	private boolean m_booEncoder = true;
	private boolean m_booVariable = false;
	private boolean m_booErasures = false;
	private boolean m_booFull = true;
	private boolean m_booErrorSymbol = false;
	private boolean m_booBitError = false;
	private boolean m_booCountFull = false;
	/**
	 * The eight-bit default makes the full codeword length 2^8 − 1 = 255, the upper end of
	 * getSymbolsPerCodewordRange.
	 */
	private int m_intBitsPerSymbol = 8;
	private int m_intSymbolsPerCodeword = 255;
	private int m_intChecksPerCodeword = 16;
	private int m_intFieldPolynomial = 285;
	private int m_intGenFirstRoot = 0;
	private int m_intRootSpace = 1;

	public void setJWiz(RSWizard objJWiz)
	{
		m_objJWiz = objJWiz;
	}

	public String getFileExtension()
	{
		return m_objJWiz.getFileExt();
	}

	public String getFilename()
	{
		return m_strFilename;
	}

	public void setFilename(String strFilename)
	{
		m_strFilename = strFilename;
		// Notifies because getInvFilename and getAlphaFilename are derived from this name.
		fireDocStateChanged();
	}

	public void setFilepath(String strFilepath)
	{
		// Unlike setFilename this does not notify views; in this class only writeToCNXFile reads
		// the path.
		m_strFilepath = strFilepath;
	}

	public String getInvFilename()
	{
		// For base name rs this gives rs_inv.hex, written by writeToCNXFile only for the decoder.
		return m_strFilename + "_inv.hex";
	}

	public String getAlphaFilename()
	{
		// Written by writeToCNXFile only for a decoder with both erasures and variable on.
		return m_strFilename + "_alpha.hex";
	}

	/**
	 * The inverse table is written for the decoder.
	 */
	public boolean getInvFileStatus()
	{
		return !m_booEncoder;
	}

	public boolean isEncoder()
	{
		return m_booEncoder;
	}

	public void setEncoder(boolean booEncoder)
	{
		// Every public setter follows this pattern: store the value, then fireDocStateChanged so
		// views can enable or disable dependent options.
		m_booEncoder = booEncoder;
		fireDocStateChanged();
	}

	public boolean isVariable()
	{
		return m_booVariable;
	}

	public void setVariable(boolean booVariable)
	{
		m_booVariable = booVariable;
		fireDocStateChanged();
	}

	public boolean supportsErasures()
	{
		return m_booErasures;
	}

	public void setErasuresSupport(boolean booErasures)
	{
		m_booErasures = booErasures;
		fireDocStateChanged();
	}

	/**
	 * True for the full keysize, false for half.
	 */
	public boolean isFull()
	{
		return m_booFull;
	}

	public void setFull(boolean booFull)
	{
		m_booFull = booFull;
		fireDocStateChanged();
	}

	public boolean isErrorSymbol()
	{
		return m_booErrorSymbol;
	}

	public void setErrorSymbol(boolean booErrorSymbol)
	{
		m_booErrorSymbol = booErrorSymbol;
		fireDocStateChanged();
	}

	public boolean isBitError()
	{
		return m_booBitError;
	}

	public void setBitError(boolean booBitError)
	{
		m_booBitError = booBitError;
		fireDocStateChanged();
	}

	/**
	 * True for the full bit error count, false for the split count.
	 */
	public boolean isCountFull()
	{
		return m_booCountFull;
	}

	public void setCountFull(boolean booCountFull)
	{
		m_booCountFull = booCountFull;
		fireDocStateChanged();
	}

	public int getBitsPerSymbol()
	{
		return m_intBitsPerSymbol;
	}

	public void setBitsPerSymbol(int intValue)
	{
		// The public setter reuses _force and adds one notification, so both paths store the same
		// way.
		setBitsPerSymbol_force(intValue);
		fireDocStateChanged();
	}

	/**
	 * Stores the value without telling the views: for a view that clamps it while it is notified.
	 */
	public void setBitsPerSymbol_force(int intValue)
	{
		m_intBitsPerSymbol = intValue;
	}

	public int getSymbolsPerCodeword()
	{
		return m_intSymbolsPerCodeword;
	}

	public void setSymbolsPerCodeword(int intValue)
	{
		setSymbolsPerCodeword_force(intValue);
		fireDocStateChanged();
	}

	public void setSymbolsPerCodeword_force(int intValue)
	{
		m_intSymbolsPerCodeword = intValue;
	}

	public int getChecksPerCodeword()
	{
		return m_intChecksPerCodeword;
	}

	public void setChecksPerCodeword(int intValue)
	{
		setChecksPerCodeword_force(intValue);
		fireDocStateChanged();
	}

	public void setChecksPerCodeword_force(int intValue)
	{
		m_intChecksPerCodeword = intValue;
	}

	public int getFieldPolynomial()
	{
		return m_intFieldPolynomial;
	}

	public void setFieldPolynomial(int intValue)
	{
		setFieldPolynomial_force(intValue);
		fireDocStateChanged();
	}

	public void setFieldPolynomial_force(int intValue)
	{
		m_intFieldPolynomial = intValue;
	}

	public int getGenFirstRoot()
	{
		return m_intGenFirstRoot;
	}

	public void setGenFirstRoot(int intValue)
	{
		setGenFirstRoot_force(intValue);
		fireDocStateChanged();
	}

	public void setGenFirstRoot_force(int intValue)
	{
		m_intGenFirstRoot = intValue;
	}

	public int getRootSpace()
	{
		return m_intRootSpace;
	}

	public void setRootSpace(int intValue)
	{
		// Has no _force twin; it stores and notifies directly.
		m_intRootSpace = intValue;
		fireDocStateChanged();
	}

	private static IntRange newRange(int intMin, int intMax)
	{
		// A new IntRange is built on every call, so a caller changing one affects no other.
		IntRange range = new IntRange();
		range.MIN = intMin;
		range.MAX = intMax;
		return range;
	}

	public IntRange getBitsPerSymbolRange()
	{
		return newRange(3, MAX_BITS_PER_SYMBOL);
	}

	public IntRange getSymbolsPerCodewordRange()
	{
		// A codeword holds at most 2^m − 1 symbols: m = 8 gives 3..255 and m = 4 gives 3..15, so
		// the range moves whenever bits per symbol changes.
		return newRange(3, GaloisCalculator.twoToThePowerOf(m_intBitsPerSymbol) - 1);
	}

	public IntRange getChecksPerCodewordRange()
	{
		// At least one data symbol must remain, and the cap keeps within the generator arrays: n =
		// 255 gives 2..128, n = 10 gives 2..9.
		return newRange(2, Math.min(m_intSymbolsPerCodeword - 1, MAX_CHECKS_PER_CODEWORD));
	}

	public IntRange getGenFirstRootRange()
	{
		// One value per nonzero field element less one: m = 4 gives 0..14.
		return newRange(0, GaloisCalculator.twoToThePowerOf(m_intBitsPerSymbol) - 2);
	}

	/**
	 * The primitive polynomials of degree m, in increasing order: those modulo which x first
	 * returns to 1 after 2^m - 1 multiplications by x.
	 */
	public String[] getFieldPolynomialValues()
	{
		ArrayList<String> values = new ArrayList<String>();
		// Also serves as the overflow test below: a value above 2^m − 1 has bit m set.
		int intOrder = GaloisCalculator.twoToThePowerOf(m_intBitsPerSymbol) - 1;

		// Degree m, with a constant term
		for (int intPoly = intOrder + 2; intPoly <= 2 * intOrder + 1; intPoly += 2)
		{
			// Starting from x^0 = 1, multiply by x (shift left) and reduce by XOR with the
			// polynomial when bit m appears. For m = 3 and 11 the powers run 2, 4, 3, 6, 7, 5, 1,
			// reaching 1 after exactly 7 steps, so 11 is kept.
			int intPower = 1;
			int intSteps = 0;
			do
			{
				intPower <<= 1;
				if (intPower > intOrder)
				{
					intPower ^= intPoly;
				}
				intSteps++;
			}
			while (intPower != 1 && intSteps < intOrder);

			// The loop also stops at intOrder steps, so both tests are needed: returning to 1
			// early means an order below 2^m − 1, and not returning at all means a reducible
			// polynomial.
			if (intPower == 1 && intSteps == intOrder)
			{
				values.add(Integer.toString(intPoly));
			}
		}
		// Decimal strings in increasing order; for m = 8 the list begins with 285, the first-start
		// field polynomial.
		return values.toArray(new String[0]);
	}

	/**
	 * The root spacings r from 1 to 2^m - 2 that are prime to 2^m - 1.
	 */
	public String[] getRootSpaceValues()
	{
		ArrayList<String> values = new ArrayList<String>();
		// BigInteger is used only for its gcd.
		BigInteger order = BigInteger.valueOf(GaloisCalculator.twoToThePowerOf(m_intBitsPerSymbol) - 1);

		for (int intSpace = 1; intSpace < order.intValue(); intSpace++)
		{
			// Spacings sharing a factor with 2^m − 1 are dropped: for m = 4 (order 15), 3, 5, 6,
			// 9, 10 and 12 go, leaving 1, 2, 4, 7, 8, 11, 13, 14.
			if (order.gcd(BigInteger.valueOf(intSpace)).intValue() == 1)
			{
				values.add(Integer.toString(intSpace));
			}
		}
		return values.toArray(new String[0]);
	}

	private void setCode(int intBits, int intSymbols, int intChecks, int intPoly, int intFirstRoot,
			int intRootSpace)
	{
		// Fields are written directly rather than through the setters, so a preset raises one
		// notification instead of six and views never see it half applied.
		m_intBitsPerSymbol = intBits;
		m_intSymbolsPerCodeword = intSymbols;
		m_intChecksPerCodeword = intChecks;
		m_intFieldPolynomial = intPoly;
		m_intGenFirstRoot = intFirstRoot;
		m_intRootSpace = intRootSpace;
		fireDocStateChanged();
	}

	public void setDVBDefaults()
	{
		setCode(8, 204, 16, 285, 0, 1);
	}

	public void setCCSDSDefaults()
	{
		// First root 112 lies within 0..254 and spacing 11 is prime to 255 = 3·5·17, so both
		// appear among the m = 8 choices.
		setCode(8, 255, 32, 391, 112, 11);
	}

	/**
	 * The decoder takes one symbol a clock cycle while its key-equation stage keeps pace, which
	 * needs R cycles a codeword at full keysize and 2R at half keysize.
	 */
	public double getThroughputMsps(int intClockMHz)
	{
		// The slower of the input (n cycles) and the key stage sets the rate. At 100 MHz with n =
		// 7 and R = 4 at half keysize, 100·7/max(7, 8) = 87.5 Msym/s. With n = 255 and R = 16 at
		// full keysize the input dominates and the rate equals the clock.
		int intKeyCycles = m_booFull ? m_intChecksPerCodeword : 2 * m_intChecksPerCodeword;
		return (double) intClockMHz * m_intSymbolsPerCodeword
				/ Math.max(m_intSymbolsPerCodeword, intKeyCycles);
	}

	public double getThroughputMbps(int intClockMHz)
	{
		// Symbols per second times bits per symbol: 87.5 × 3 = 262.5 Mbit/s.
		return getThroughputMsps(intClockMHz) * m_intBitsPerSymbol;
	}

	/**
	 * The ports of the core with the current settings.
	 */
	public ArrayList<CnxPort> getPorts()
	{
		ArrayList<CnxPort> ports = new ArrayList<CnxPort>();
		int m = m_intBitsPerSymbol;

		// Port order is fixed and tested: clock, reset and inputs first, then outputs; data ports
		// are m bits wide.
		ports.add(new CnxPort("clk", CnxPort.INPUT, 1));
		ports.add(new CnxPort("reset", CnxPort.INPUT, 1));
		ports.add(new CnxPort("rsin", CnxPort.INPUT, m));
		if (m_booVariable)
		{
			ports.add(new CnxPort("numn", CnxPort.INPUT, m));
			ports.add(new CnxPort("numcheck", CnxPort.INPUT, m));
		}
		// The erasure input exists only for a decoder; an encoder ignores m_booErasures even when
		// it is set.
		if (!m_booEncoder && m_booErasures)
		{
			ports.add(new CnxPort("eras_sym", CnxPort.INPUT, 1));
		}
		ports.add(new CnxPort("rsout", CnxPort.OUTPUT, m));
		if (!m_booEncoder)
		{
			if (m_booErrorSymbol)
			{
				ports.add(new CnxPort("rserr", CnxPort.OUTPUT, m));
			}
			// Bit error with full count adds one count output and with the split count adds two;
			// count-full alone adds nothing.
			if (m_booBitError && m_booCountFull)
			{
				ports.add(new CnxPort("num_err_bit", CnxPort.OUTPUT, m));
			}
			else if (m_booBitError)
			{
				ports.add(new CnxPort("num_err_bit0", CnxPort.OUTPUT, m));
				ports.add(new CnxPort("num_err_bit1", CnxPort.OUTPUT, m));
			}
		}
		return ports;
	}

	/**
	 * Reads every setting from the wizard privates; a missing one keeps its first-start value.
	 */
	public boolean readFromCNXFile()
	{
		m_booEncoder = getBooleanPrivate(ENCODER, m_booEncoder);
		m_booVariable = getBooleanPrivate(VARIABLE, m_booVariable);
		m_booErasures = getBooleanPrivate(ERASURES, m_booErasures);
		m_booFull = getBooleanPrivate(KEYSIZE_FULL, m_booFull);
		m_booErrorSymbol = getBooleanPrivate(ERROR_SYMBOL, m_booErrorSymbol);
		m_booBitError = getBooleanPrivate(BIT_ERROR, m_booBitError);
		m_booCountFull = getBooleanPrivate(COUNT_FULL, m_booCountFull);
		m_intBitsPerSymbol = getIntegerPrivate(BITS_PER_SYMBOL, m_intBitsPerSymbol);
		m_intSymbolsPerCodeword = getIntegerPrivate(SYMBOLS_PER_CODEWORD, m_intSymbolsPerCodeword);
		m_intChecksPerCodeword = getIntegerPrivate(CHECKS_PER_CODEWORD, m_intChecksPerCodeword);
		m_intFieldPolynomial = getIntegerPrivate(FIELD_POLYNOMIAL, m_intFieldPolynomial);
		m_intGenFirstRoot = getIntegerPrivate(GEN_FIRST_ROOT, m_intGenFirstRoot);
		m_intRootSpace = getIntegerPrivate(ROOT_SPACE, m_intRootSpace);
		// One notification after all thirteen reads, so views see the settings as a set; the
		// method always returns true.
		fireDocStateChanged();
		return true;
	}

	private void writePrivates(PrintStream out)
	{
		// Names are the same constants readFromCNXFile looks up, so a written file reads back;
		// booleans print as true or false and ints in decimal, e.g. PRIVATE: BITS_PER_SYMBOL 3.
		Object[][] privates = {
			{ENCODER, m_booEncoder}, {VARIABLE, m_booVariable}, {ERASURES, m_booErasures},
			{KEYSIZE_FULL, m_booFull}, {ERROR_SYMBOL, m_booErrorSymbol}, {BIT_ERROR, m_booBitError},
			{COUNT_FULL, m_booCountFull}, {BITS_PER_SYMBOL, m_intBitsPerSymbol},
			{SYMBOLS_PER_CODEWORD, m_intSymbolsPerCodeword}, {CHECKS_PER_CODEWORD, m_intChecksPerCodeword},
			{FIELD_POLYNOMIAL, m_intFieldPolynomial}, {GEN_FIRST_ROOT, m_intGenFirstRoot},
			{ROOT_SPACE, m_intRootSpace}};

		for (int i = 0; i < privates.length; i++)
		{
			out.println("PRIVATE: " + privates[i][0] + " " + privates[i][1]);
		}
	}

	/**
	 * Writes one file; false when it can't be written.
	 */
	private static boolean writeFile(String strFilename, Consumer<PrintStream> objWriter)
	{
		// try-with-resources closes the stream whether the writer succeeds or throws.
		try (PrintStream out = new PrintStream(new FileOutputStream(strFilename)))
		{
			objWriter.accept(out);
			// PrintStream swallows IOExceptions; checkError flushes and reports whether any write
			// failed.
			return !out.checkError();
		}
		catch (FileNotFoundException e)
		{
			// Raised when the file can't be opened or created, e.g. in a missing folder; the trace
			// goes to standard error and the caller sees false.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes the settings as PRIVATE lines into strFilename, then the testbench data and the
	 * decoder's memory tables into the variation's folder.
	 * @return false when a file can't be written
	 */
	@Override
	public boolean writeToCNXFile(String strFilename)
	{
		// Built fresh from the current settings, so every output reflects the document at the time
		// of the call.
		GaloisCalculator objCalc = new GaloisCalculator(m_intBitsPerSymbol, m_intSymbolsPerCodeword,
				m_intChecksPerCodeword, m_intFieldPolynomial, m_intGenFirstRoot, m_intRootSpace, m_booVariable);
		// Generated files go under the folder prefix, while the .cnx goes to the path passed in.
		String strBase = m_strFilepath + m_strFilename;

		// && stops at the first failed write and leaves later files unwritten. The inverse table
		// is skipped for the encoder, the alpha table is written only for a decoder with erasures
		// and variable on, and a skipped term counts as success.
		return writeFile(strFilename, this::writePrivates)
				&& writeFile(strBase + "_encoded_data.txt", objCalc::writeRSEncodedDataFile)
				&& writeFile(strBase + "_block_period_stim.txt", objCalc::writeBlockStimFile)
				&& (m_booEncoder || writeFile(m_strFilepath + getInvFilename(), objCalc::writeInvFile))
				&& (m_booEncoder || !m_booErasures || !m_booVariable
						|| writeFile(m_strFilepath + getAlphaFilename(), objCalc::writeAlphaFile));
	}
}
