import java.io.PrintStream;

/**
 * Arithmetic in GF(2^m), m = m_bitspersym, with writers for Intel HEX tables and Reed-Solomon
 * codewords. Tables hold 4096 entries, so m may be at most 12.
 */
class GaloisCalculator
{
    private int m_bitspersym;
    private int m_symbolspercheck;
    private int m_checkspercode;
    private int m_fieldpoly;
    private int m_genstart;
    private int m_rootspace;
    private boolean m_is_Variable;
    private int[] powers;
    private int[] info;

    public GaloisCalculator(int bitspersymbol, int symbolspercheck, int checkspercode, int fieldpoly, int genstart,
            int rootspace, boolean is_Variable)
    {
        powers = new int[4096];
        info = new int[4096];
    	
    	m_bitspersym       = bitspersymbol;
        m_symbolspercheck  = symbolspercheck;
        m_checkspercode    = checkspercode;
        m_fieldpoly        = fieldpoly;
        m_genstart         = genstart;
        m_rootspace        = rootspace;
        m_is_Variable      = is_Variable;
        
        calcpowers();
    }

    /**
     * powers[j] = alpha^j, alpha = 2, for j up to 2^m - 2; later entries stay 0. With m = 3,
     * fieldpoly = 11: 1, 2, 4, 3, 6, 7, 5.
     */
    private void calcpowers()
    {
        int a = 2;
        int limit = Math.min(twoToThePowerOf(m_bitspersym) - 1, powers.length);

        powers[0] = 1;
        powers[1] = a;
        for (int j = 2; j < limit; j++)
        {
            a = gfmul(a, 2);
            powers[j] = a;
        }
    }

    /**
     * Calculates 2 to the power of 'value'.  Returns an int.
     *
     * @param value exponent to which 2 will be raised.
     *
     * @return int 2^value; the int range overflows for value of 31 or more,
     * and the result is 0 for value of 32 or more.
     */
    public static int twoToThePowerOf(int value)
    {
        int returnval = 1;
        for (int i = 0; i < value; i++) {
            returnval *= 2;
        }
        return returnval;
    }

    public int gfmul(int a, int b)
    {
        int c, pos, i, cc, limit;

        cc = 0;
        c = 0;
        pos = 1;

        // Carry-less product, xor being GF(2) addition. Only the low m bits of a are used, so a
        // must be below 2^m.
        for (i = 0; i < m_bitspersym; i++)
        {
            if ((a & pos) != 0)
            {
                cc = b * twoToThePowerOf(i);
                c ^= cc;
            }
            pos *= 2;
        }

        /*- Here we check for overflows, and do a poly on it. */
        pos = twoToThePowerOf(2*m_bitspersym - 2);
        limit = 2*m_bitspersym - 1;

        // Clears product bits 2m-2 down to m by xoring in fieldpoly shifted onto each set bit, so
        // fieldpoly includes its x^m term. Example, m = 3, fieldpoly = 11: 4*2 gives 8, and 8 xor
        // 11 = 3.
        for (i = limit; i > m_bitspersym; i--)
        {
            if ((c & pos) != 0)
            {
                cc = m_fieldpoly * twoToThePowerOf(i-(m_bitspersym+1));
                c ^= cc;
            }
            pos /= 2;
        }
                return c;
    }

		/**
		 * Root i, for i = 1 to m_checkspercode, is alpha^(m_rootspace*(m_genstart+i-1)); index 0
		 * stays 0 and m_checkspercode may be at most 128. Example m = 3, fieldpoly 11, genstart 1,
		 * rootspace 1: 2, 4, 3, 6.
		 */
		public int[] getRoots() {

			int[] arrRet = new int[129];
			/* - Calculate the roots alpha^i of the generator polynomial,
			 * stored from index 1 up to index m_checkspercode. */

			int gfmax = twoToThePowerOf(m_bitspersym)-1;
			int alpha_step;

			// m_rootspace indexes powers unreduced, so it must be below 2^m - 1 to reach a filled
			// entry.
			alpha_step = powers[m_rootspace];
			arrRet[1] = powers[(m_genstart * m_rootspace) % gfmax];
			int alpha = arrRet[1];
			for (int i = 2; i <= m_checkspercode; i++)
			{
					alpha = gfmul(alpha, alpha_step);
					arrRet[i] = alpha;
			}
			return arrRet;
		}

    // write out the inv file
    public void writeInvFile(PrintStream inv)
    {
        int offset, moffset, loffset, mdata, ldata;
        int limit, j, i;
        int check_sum_nat;
        offset = 1; // Initial offset byte
        limit = twoToThePowerOf(m_bitspersym);

        // Set the address of the address record
        // to the initial offset
        inv.println(":020000020000FC");
        // Set up the beginning of the counter
        if (m_bitspersym > 8)
        {
            // Address 0 holds 0, which has no inverse.
            inv.println(":020000000000FE");
            check_sum_nat = 2;
        }
        else
        {
            inv.println(":0100000000FF");
            check_sum_nat = 1;
        }
        // Address i holds the inverse of i, found by trying every j: 2^(2m) multiplications, about
        // 16.7 million at m = 12. With an irreducible fieldpoly each i has one inverse, so offset
        // stays equal to i.
        for (i = 1; i < limit; i++)
        {
            for (j = 1; j < limit; j++)
            {
                if (gfmul(i, j) == 1)
                {
                    // Decode the offset and data values to insert into
                    // another hex string
                    moffset = offset / 256;
                    loffset = offset % 256;
                    mdata = j / 256;
                    ldata = j % 256;
                    // Calculate the check_sum_nat which is added to the
                    // check result
                    check_sum_nat += (moffset + loffset + mdata + ldata);
                    check_sum_nat %= 256;

                    // Calculate the one's complement of check check_sum_nat
                    // Notice the +1 at the end to calculate the two's
                    // complement
                    check_sum_nat = 255 - check_sum_nat + 1;
                    // Turns a sum of 0 into checksum 0, not 256. Example, address 1, data 1, one
                    // byte: 1+0+1+0+1 = 3, checksum 253, record :0100010001FD.
                    check_sum_nat %= 256;

                    // Output the actual byte that must be placed in the
                    // file
                    if (m_bitspersym < 9)
                    {
                        // Up to m = 8, offsets and data stay below 256, so the one-byte form with
                        // a 00 high address byte loses nothing.
                        inv.println(":0100" + getTwoDigitHex(loffset) + "00" +
                                getTwoDigitHex(ldata) + getTwoDigitHex(check_sum_nat));

                        // Reset the check check_sum_nat
                        check_sum_nat = 1;
                    }
                    else
                    {
                        inv.println(":02" + getTwoDigitHex(moffset) +
                                getTwoDigitHex(loffset) + "00" +
                                getTwoDigitHex(mdata) + getTwoDigitHex(ldata) +
                                getTwoDigitHex(check_sum_nat));

                        // Reset the check check_sum_nat
                        check_sum_nat = 2;
                    }

                    // Increment the offset
                    offset++;
                }
            }
        }
        // Output the closing to the file
        inv.println(":00000001FF");
    }

    private String getTwoDigitHex(int value)
    {
        String strTemp = Integer.toHexString(value).toUpperCase();
        if (strTemp.length() == 1)
        {
            strTemp = "0" + strTemp;
        }

        return strTemp;
    }

    // write out the alpha file
    public void writeAlphaFile(PrintStream alpha)
    {
        int offset, moffset, loffset, mdata, ldata, Alpha_value;
        int j, limit;
        int check_sum_nat;
        limit = twoToThePowerOf(m_bitspersym) - 1;
        offset = 0; // Initial offset byte
        // Set the address of the address record
        // to the initial offset
        alpha.println(":020000020000FC");

        // Writes 2^m records: address 0 holds 0, address j holds alpha^(m_rootspace*(j-1) mod 2^m
        // - 1). Example m = 3, fieldpoly 11, rootspace 1: 0, 1, 2, 4, 3, 6, 7, 5.
        for (j = 0; j <= limit; j++)
        {
            if (j == 0)
            {
                Alpha_value = 0;
            }
            else
            {
                try {
                    Alpha_value = powers[(m_rootspace * (j - 1)) % limit];
                } catch(ArrayIndexOutOfBoundsException e) {
                    // An index past powers, as for m above 12, is reported and rethrown.
                    System.out.println("m_rootspace = " + m_rootspace);
                    System.out.println("j = " + j);
                    System.out.println("limit = " + limit);
                    System.out.println("index = " + (m_rootspace * (j - 1)) % limit);
                    System.out.println("powers length = " + powers.length);
                    throw e;
                }
            }
            // Decode the offset and data values to insert into
            // another hex string
            mdata = Alpha_value / 256;
            ldata = Alpha_value % 256;
            // Set up the beginning of the counter
            if (m_bitspersym < 9)
            {
                check_sum_nat = 1;
            } else {
                check_sum_nat = 2;
            }

            // Decode the offset and data values to insert into
            // another hex string
            moffset = offset / 256;
            loffset = offset % 256;

            // Calculate the check_sum_nat which is added to the
            // check result
            check_sum_nat += (moffset + loffset + mdata + ldata);
            check_sum_nat %= 256;

            // Calculate the one's complement of check check_sum_nat
            // Notice the +1 at the end to calculate the two's
            // complement
            check_sum_nat = 255 - check_sum_nat + 1;
            check_sum_nat %= 256;

            // Output the actual byte that must be placed in the
            // file
            if (m_bitspersym < 9)
            {
                alpha.println(":0100" + getTwoDigitHex(loffset) + "00" +
                        getTwoDigitHex(ldata) + getTwoDigitHex(check_sum_nat));
            }
            else
            {
                alpha.println(":02" + getTwoDigitHex(moffset) +
                        getTwoDigitHex(loffset) + "00" +
                        getTwoDigitHex(mdata) + getTwoDigitHex(ldata) +
                        getTwoDigitHex(check_sum_nat));
            }

            // Increment the offset
            offset++;
        }
        // Output the closing to the file
        alpha.println(":00000001FF");
    }

    private static String pad(String str, int SizeTarget)
    {
        for (int j = str.length(); j < SizeTarget; j++)
        {
            str = "0".concat(str);
        }
        return str;
    }

    private static String padSpace(String str, int SizeTarget)
    {
        for (int j = str.length(); j < SizeTarget; j++)
        {
            str = " ".concat(str);
        }
        return str;
    }

    // Systematic encoding: shift the information symbols through the
    // generator polynomial register, using xor for the GF additions.
    // preinfo is the information field to encode
    private void sysenc(int[] preinfo, int symbols_in_cw, int checks_in_cw)
    {
        // Division register: afterwards regs holds the parity, the remainder by the generator
        // polynomial. 129 entries limit checks_in_cw to 128.
        int[] regs = new int[129];
        int j, p, point;
        int[] gg = getGGValues(checks_in_cw);
        for (j = 0; j < symbols_in_cw - checks_in_cw; j++)
        {
            point = regs[checks_in_cw - 1] ^
                    preinfo[symbols_in_cw - checks_in_cw - j - 1];
            for (p = checks_in_cw - 1; p > 0; p--)
            {
                // Each register takes the one below plus feedback times a generator coefficient;
                // gg[0] = 1 is not needed.
                regs[p] = regs[p - 1] ^ gfmul(point, gg[checks_in_cw - p]);
            }
            regs[0] = gfmul(point, gg[checks_in_cw]);
        }

        // Layout: parity in info[0] to info[checks_in_cw - 1], data above. symbols_in_cw must be
        // from checks_in_cw to 4096.
        for (j = 0; j < symbols_in_cw - checks_in_cw; j++)
        {
            info[j + checks_in_cw] = preinfo[j];
        }
        for (j = 0; j < checks_in_cw; j++)
        {
            info[j] = regs[j];
        }

    }
    /**
     * Coefficients, highest degree first, of the product of (x + root) over the first checks_in_cw
     * roots of getRoots. Example m = 3, fieldpoly 11, genstart 1, rootspace 1, two checks: roots
     * 2, 4 give 1, 6, 3.
     */
    public int[] getGGValues(int checks_in_cw)
    {
        int[] ggmul = new int[129];
        int[] gg = new int[129];
        int p, j;
        int alphastep = powers[m_rootspace];
        int gfmax = twoToThePowerOf(m_bitspersym)-1;
        gg[0] = 1;
        gg[1] = powers[(m_rootspace*m_genstart)%
                (gfmax)];
        int alpha = powers[m_rootspace*(m_genstart+1)%(gfmax)
                       ];

        for (j = 0; j < checks_in_cw - 1; j++)
        {
            // All products are formed before any is added, since each needs the old gg[p-1];
            // updating in place would use a changed value.
            for (p = 1; p <= j + 2; p++)
            {
                ggmul[p] = gfmul(gg[p - 1], alpha);
            }
            for (p = 1; p <= j + 2; p++)
            {
                gg[p] ^= ggmul[p];
            }
            alpha = gfmul(alpha, alphastep);
        }
        return gg;
   }


    // write out the RSEncodedData file
    public void writeRSEncodedDataFile(PrintStream out)
    {
        int j, h;
        int ColumnCount = 0;
        int SizeTarget;
        int[] preinfo = new int[4096];
        int[] symbols_in_cw = new int[8];
        int[] checks_in_cw = new int[8];
        String strTemp;

        // decide the column width
        if (m_bitspersym < 4)
        {
            // Width fits the largest symbol 2^m - 1: 7 below m = 4, 63 below 7, 511 below 10, 4095
            // at 12.
            SizeTarget = 1;
        }
        else if (m_bitspersym < 7)
        {
            SizeTarget = 2;
        }
        else if (m_bitspersym < 10)
        {
            SizeTarget = 3;
        }
        else
        {
            SizeTarget = 4;
        }

        // Variable numbers of symbols and parity check symbols
        for (h = 0; h < 7; h++)
        {
            // Variable mode: odd blocks are m_checkspercode plus half of the rest, rounded down,
            // and checks drop by one per block, not below 2. Example 15 symbols, 4 checks: lengths
            // 15, 9, 15, 9, 15, 9, 15, checks 4, 3, 2, 2, 2, 2, 2.
            if (m_is_Variable)
            {
                if (h % 2 == 0)
                {
                    symbols_in_cw[h] = m_symbolspercheck;
                }
                else
                {
                    symbols_in_cw[h] = m_checkspercode + (m_symbolspercheck - m_checkspercode) / 2;
                }
                if (m_checkspercode - h > 2)
                {
                    checks_in_cw[h] = m_checkspercode - h;
                }
                else
                {
                    checks_in_cw[h] = 2;
                }
            } else {
                symbols_in_cw[h] = m_symbolspercheck;
                checks_in_cw[h] = m_checkspercode;
            }
        }

        for (h = 0; h < 7; h++) {
            for (j = 0; j < 4095; j++) {
                preinfo[j] = 0;
            }
            for (j = 0; j < symbols_in_cw[h] - checks_in_cw[h]; j++) {
                preinfo[j] = j;
            }
            sysenc(preinfo, symbols_in_cw[h], checks_in_cw[h]);

            // info holds the encoded codeword
            strTemp = "";
            ColumnCount = 0;
            // Printed highest index first, data from its largest value down to 0 and then parity,
            // 20 per line.
            for (j = symbols_in_cw[h] - 1; j >= 0; j--)
            {
                strTemp += pad(Integer.toString(info[j]), SizeTarget) + " ";
                if (++ColumnCount >= 20)
                {
                    out.println(strTemp);
                    ColumnCount = 0;
                    strTemp = "";
                }
            }
            if (ColumnCount != 0)
            {
                out.println(strTemp);
            }
        }
    }

    // write out the RSBlockStim file
    public void writeBlockStimFile(PrintStream out)
    {
        String strTemp1;
        String strTemp2;
        String strTemp3;
        int h;
        int[] symbols_in_cw = new int[8]; // N
        int[] checks_in_cw = new int[8]; // redundancy K

        int SizeTarget;

         // decide the column width
        if (m_bitspersym < 4)
        {
            SizeTarget = 1;
        }
        else if (m_bitspersym < 7)
        {
            SizeTarget = 2;
        }
        else if (m_bitspersym < 10)
        {
            SizeTarget = 3;
        }
        else
        {
            SizeTarget = 4;
        }
        strTemp1 = "";
        strTemp2 = "";
        strTemp3 = "";

        // Variable numbers of symbols and parity check symbols
        for (h = 0; h < 7; h++)
        {
            // Must match the derivation in writeRSEncodedDataFile, so these rows describe its
            // blocks.
            if (m_is_Variable)
            {
                if (h % 2 == 0)
                {
                    symbols_in_cw[h] = m_symbolspercheck;
                }
                else
                {
                    symbols_in_cw[h] = m_checkspercode + (m_symbolspercheck - m_checkspercode) / 2;
                }
                if (m_checkspercode - h > 2)
                {
                    checks_in_cw[h] = m_checkspercode - h;
                }
                else
                {
                    checks_in_cw[h] = 2;
                }
            }
            else
            {
                symbols_in_cw[h] = m_symbolspercheck;
                checks_in_cw[h] = m_checkspercode;
            }
        }

        for (h = 0; h < 7; h++)
        {
            strTemp1 += padSpace("0", SizeTarget) + " ";
            strTemp2 += padSpace(Integer.toString(checks_in_cw[h]), SizeTarget) + " ";
            strTemp3 += padSpace(Integer.toString(symbols_in_cw[h]), SizeTarget) + " ";
        }
        // Block count, then per block a zero, its check count and its length, one row each.
        out.println(Integer.toString(7)); // number of blocks
        out.println(strTemp1);
        out.println(strTemp2);
        out.println(strTemp3);
    }

    // Get the generator polynomial coefficients for each number of checks
    // from m_checkspercode down to 1, one row per count
    // perform successive multiplication by Xor of galois extension field elements
    private int[][] getAlphaMatrix()
    {
        int[] gg = new int[129];   // generator polynomial coefficients
        int[] ggmul = new int[129]; // hold intermediate step
        int[][] alphamatrix = new int[128][128]; // output rows
        int j;                   // number of checks for the current row
        int h;                   // multiplication step
        int p;                   // coefficient index
        int k;                   // coefficient index

        int gfmax=(twoToThePowerOf(m_bitspersym))-1;
        for (j = m_checkspercode; j > 0; j--)
        {
            for (k = 0; k < 51; k++)
            {
                gg[k] = 0;
            }

            int alpha_step = powers[m_rootspace];

            //-- Starting equation x+alpha^m_genstart
            gg[0] = 1;
            gg[1] = powers[(m_rootspace*m_genstart)%(gfmax)];
            int alpha = powers[(m_rootspace*(m_genstart+1))%(gfmax)];

            //-- Calculate polynomical coefficients
            //-- This outer loop controls how many times
            //-- the coefficients must be multiplied together
            for (h = 0; h < j - 1; h++)
            {
                //-- Create the product
                for (p = 1; p <= h + 2; p++)
                {
                    ggmul[p] = gfmul(gg[p - 1], alpha);
                }
                //-- Now place the resulting product back into
                //-- the calculated coefficients
                for (p = 1; p <= h + 2; p++)
                {
                    gg[p] ^= ggmul[p];
                }
                //-- Increment all alpha variables by the step size
                alpha = gfmul(alpha, alpha_step);
            }

            //- Place the coefficients into the output row
            for (k = 0; k < 50; k++)
            {
                alphamatrix[m_checkspercode - j][k] = gg[k + 1];
            }
        }
        return alphamatrix;
    }

    public static void main(String[] args)
    {

    }
}
