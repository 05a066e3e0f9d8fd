/*
 * Converts byte arrays to Base64 text with the A–Z, a–z, 0–9, '+', '/' alphabet and '=' padding,
 * and parses such text back, using two lookup tables that the static block fills once. encode
 * walks the input in 3-byte groups that each yield 4 characters, then pads a final 1- or 2-byte
 * remainder. decode first compacts spaces, tabs, CR and LF out of its own char copy of the string,
 * requires a multiple of 4 characters, decodes every group but the last directly, and accepts
 * padding only in the last group. Null input gives null from both methods; a bad length, foreign
 * characters, misplaced '=' or nonzero leftover bits make decode return null.
 */
package cn.evtevel.footballbrother.utils;

/**
 * 
 * 文件功能描述：
 * Base64编码解码字符串工具类
 */

public final class Base64Codec {

    private static final int ARRAY_SIZE = 128;

    private static final int ENCODE_SIZE = 64;

    /**
     * Bits in one group of 3 input bytes, which becomes 4 output characters.
     */
    private static final int BITS_PER_GROUP = 24;

    private static final int BYTE_BITS = 8;

    /**
     * Bits left over when 2 bytes remain after the full groups; 8 leftover bits mean 1 byte
     * remains.
     */
    private static final int HALF_GROUP_BITS = 16;

    private static final int NIBBLE_BITS = 4;

    /**
     * Used as a mask: b & -128 is nonzero exactly when the byte's sign bit is set, that is, when
     * the byte is negative.
     */
    private static final int NEGATIVE_BYTE_MARK = -128;

    private static char PAD_CHAR = '=';

    /**
     * Indexed by character code below 128; holds the 6-bit value of an alphabet character, or -1
     * for any other character.
     */
    private static byte[] DECODE_TABLE = new byte[ARRAY_SIZE];

    private static char[] ENCODE_TABLE = new char[ENCODE_SIZE];

    static {
        int i;
        int j;
        for (i = 0; i < ARRAY_SIZE; i++) {
            // The -1 default is what isBase64Char tests, so '=', whitespace and every character
            // not filled in below are rejected as data.
            DECODE_TABLE[i] = -1;
        }

        for (i = 'Z'; i >= 'A'; i--) {
            // For example, 'C' maps to 2; lowercase continues at 26 and digits at 52, so the three
            // ranges cover 0–61 without overlap.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }

        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;

        DECODE_TABLE['/'] = 63;

        // ENCODE_TABLE is the inverse of DECODE_TABLE: ENCODE_TABLE[v] is the character c for
        // which DECODE_TABLE[c] == v.
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }

    /**
     * Compacts the array in place by moving each non-whitespace character to the next free slot at
     * the front, and returns how many were kept. Characters past that count are leftovers, and
     * callers read only the first count. A null array yields 0.
     */
    private static int stripWhitespace(char[] data) {

        int wp = 0;

        if (data != null) {
            int len = data.length;
            // 循环遍历，
            for (int pos = 0; pos < len; pos++) {
                // 表示不是空白字符
                if (!isWhitespace(data[pos])) {
                    // 把非空白字符重新往数组前部替换
                    data[wp++] = data[pos];
                }
            }
        }
        // 返回去除空白字符后的有效字符组
        return wp;
    }

    /**
     * 
     * @description：对字节数组进行base64编码
     * @param data
     *            待编码字节数组
     * @return String
     */
    public static String encode(byte[] data) {

        String encodeStr = null;

        if (data != null) {

            int bitLen = data.length * BYTE_BITS;

            // Empty input returns the empty string rather than null.
            if (bitLen == 0) {
                return "";
            }

            // Each byte is 8 bits, so remain is 0, 8 or 16. For example, 4 bytes give 32 bits: one
            // full group with remain 8, so totalGroup is 2 and the output has 8 characters.
            int remain = bitLen % BITS_PER_GROUP;

            int groupLen = bitLen / BITS_PER_GROUP;

            int totalGroup = (remain != 0) ? groupLen + 1 : groupLen;

            int totalChar = totalGroup * 4;

            char[] encode = new char[totalChar];

            int encodeIndex = 0;

            int dataIndex = 0;

            for (int i = 0; i < groupLen; i++) {

                byte b1 = data[dataIndex++];

                byte b2 = data[dataIndex++];

                byte b3 = data[dataIndex++];

                byte b2Low4Bits = (byte) (b2 & 0x0f);

                byte b1Low2Bits = (byte) (b1 & 0x03);

                // The shift sign-extends negative bytes, so XOR with 0xc0 clears the two copied
                // sign bits and leaves the top 6 bits of the byte. For example, (byte)0x80 becomes
                // 0xFFFFFFE0 after >> 2, then 0x20 = 32 after the XOR and cast. The shifts by 4
                // and 6 use 0xf0 and 0xfc the same way.
                byte b1Value = ((b1 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);

                byte b2Value = ((b2 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

                byte b3Value = ((b3 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

                // Worked example for "Man" = 77, 97, 110: 77 >> 2 = 19 gives 'T'; (77 & 3) << 4 |
                // 97 >> 4 = 16 | 6 = 22 gives 'W'; (97 & 15) << 2 | 110 >> 6 = 4 | 1 = 5 gives
                // 'F'; 110 & 63 = 46 gives 'u'.
                encode[encodeIndex++] = ENCODE_TABLE[b1Value];

                encode[encodeIndex++] = ENCODE_TABLE[b2Value | (b1Low2Bits << NIBBLE_BITS)];

                encode[encodeIndex++] = ENCODE_TABLE[b3Value | (b2Low4Bits << 2)];

                encode[encodeIndex++] = ENCODE_TABLE[(b3 & 0x3f)];

            }

            // One trailing byte gives 2 characters plus "==", so the single byte 77 becomes
            // "TQ==". The second character holds only the byte's low 2 bits, shifted up.
            if (remain == 8) {

                byte b1 = data[dataIndex];

                byte b1Low2Bits = (byte) (b1 & 0x03);

                byte b1Value = ((b1 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);

                encode[encodeIndex++] = ENCODE_TABLE[b1Value];

                encode[encodeIndex++] = ENCODE_TABLE[(b1Low2Bits << NIBBLE_BITS)];

                encode[encodeIndex++] = PAD_CHAR;

                encode[encodeIndex++] = PAD_CHAR;

            }
            else if (remain == HALF_GROUP_BITS) {

                // Two trailing bytes give 3 characters plus one '=', so 77, 97 becomes "TWE=". The
                // third character holds the low 4 bits of the second byte, shifted left by 2.
                byte b1 = data[dataIndex++];

                byte b2 = data[dataIndex];

                byte b2Low4Bits = (byte) (b2 & 0x0f);

                byte b1Low2Bits = (byte) (b1 & 0x03);

                byte b1Value = ((b1 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);

                byte b2Value = ((b2 & NEGATIVE_BYTE_MARK) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

                encode[encodeIndex++] = ENCODE_TABLE[b1Value];

                encode[encodeIndex++] = ENCODE_TABLE[b2Value | (b1Low2Bits << NIBBLE_BITS)];

                encode[encodeIndex++] = ENCODE_TABLE[(b2Low4Bits << 2)];

                encode[encodeIndex++] = PAD_CHAR;

            }

            encodeStr = new String(encode);

        }
        else {
            encodeStr = null;
        }

        return encodeStr;

    }

    /**
     * 
     * @description：判断是否是空格字符
     * @param ch
     *            待判断的字符
     * @return boolean 判断的结果
     */

    private static boolean isWhitespace(char ch) {

        // Only these four characters count as whitespace; any other, such as form feed, stays in
        // the input and makes decode fail.
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');

    }

    /**
     * 
     * @description：对字符串进行base64解码
     * @param EncodeString
     *            待解码字符串
     * @return byte[] 解码后的结果
     */
    public static byte[] decode(String EncodeString) {

        byte[] decodeData = null;

        if (EncodeString != null) {
            char[] encodeData = EncodeString.toCharArray();

            // Whitespace is dropped before the length check, so line breaks inside the text do not
            // count toward the multiple of 4.
            int len = stripWhitespace(encodeData);

            // A character count not divisible by 4 returns null, for example "TWF" after
            // stripping.
            if (len % 4 != 0) {
                return null;
            }

            int groupLen = len / 4;

            // Empty or all-whitespace input yields an empty array.
            if (groupLen == 0) {
                return new byte[0];

            }

            // Sized for full groups; when the last group carries padding, the result is copied
            // into a shorter array below.
            int bytesLen = groupLen * 3;
            // 定义解码后的字节数组
            byte[] decode = new byte[bytesLen];
            // 初始化源字节数组的指向
            int encodeIndex = 0;
            // 初始化解码数组的指向
            int decodeIndex = 0;
            // 定义字节变量
            byte b1 = 0;
            byte b2 = 0;
            byte b3 = 0;
            byte b4 = 0;
            // 循环处理每一组
            for (int i = 0; i < groupLen - 1; i++) {
                // 取出每一组中的每一个字符
                char c1 = encodeData[encodeIndex++];
                char c2 = encodeData[encodeIndex++];
                char c3 = encodeData[encodeIndex++];
                char c4 = encodeData[encodeIndex++];
                // 判断每一个字符是否都是有效base64字符
                if (isBase64Char(c1) && isBase64Char(c2) && isBase64Char(c3) && isBase64Char(c4)) {

                    b1 = DECODE_TABLE[c1];

                    b2 = DECODE_TABLE[c2];

                    b3 = DECODE_TABLE[c3];

                    b4 = DECODE_TABLE[c4];

                    // Reassembles 3 bytes from four 6-bit values. b3 << 6 runs past 8 bits, but
                    // the byte cast keeps only the low 8. For example, 'T','W','F','u' = 19, 22,
                    // 5, 46 give 76|1 = 77, 96|1 = 97 and 320|46 cast to 110.
                    decode[decodeIndex++] = (byte) (((b1) << 2) | (b2 >> 4));

                    decode[decodeIndex++] = (byte) (((b2 & 0x0f) << 4) | ((b3 >> 2) & 0x0f));

                    decode[decodeIndex++] = (byte) ((b3 << 6) | b4);

                }
                else {
                    // A padding or foreign character in any group before the last returns null,
                    // since '=' is accepted only in the last group.
                    return null;
                }

            }
            // 取出最后一组的每一个字符
            char c1 = encodeData[encodeIndex++];
            // The last group is handled separately because only it may end in "=" or "==".
            char c2 = encodeData[encodeIndex++];

            if (isBase64Char(c1) && isBase64Char(c2)) {

                b1 = DECODE_TABLE[c1];

                b2 = DECODE_TABLE[c2];

                char c3 = encodeData[encodeIndex++];
                char c4 = encodeData[encodeIndex++];

                if (isBase64Char(c3) && isBase64Char(c4)) {

                    b3 = DECODE_TABLE[c3];

                    b4 = DECODE_TABLE[c4];

                    decode[decodeIndex++] = (byte) (((b1) << 2) | (b2 >> 4));

                    decode[decodeIndex++] = (byte) (((b2 & 0x0f) << 4) | ((b3 >> 2) & 0x0f));

                    decode[decodeIndex++] = (byte) ((b3 << 6) | b4);

                    decodeData = decode;

                }
                else if (isPadChar(c3) && isPadChar(c4)) {
                    // With "==", only one byte is present, so the low 4 bits of the second value
                    // must be zero. "TQ==" passes with 16 and yields 77 into the last slot of the
                    // shorter array, while "TR==" (17) is rejected.
                    if ((b2 & 0x0f) != 0) {
                        return null;
                    }
                    // 存放解码后的字节长度是原长度减二
                    byte[] tmp = new byte[(groupLen - 1) * 3 + 1];
                    // 复制前（组长度-1）*3 个字节
                    System.arraycopy(decode, 0, tmp, 0, (groupLen - 1) * 3);
                    // 解码最后一组的第一个字节
                    tmp[decodeIndex] = (byte) (((b1) << 2) | (b2 >> 4));
                    // 去除补位符"==" 后的解码后的数据
                    decodeData = tmp;

                }
                else if (isBase64Char(c3) && isPadChar(c4)) {

                    b3 = DECODE_TABLE[c3];

                    // With one '=', 18 bits carry 2 bytes, so the low 2 bits of the third value
                    // must be zero. "TWE=" passes because 'E' is 4.
                    if ((b3 & 0x3) != 0) {
                        return null;
                    }
                    // 存放解码后的字节长度是原长度减一
                    byte[] tmp = new byte[(groupLen - 1) * 3 + 2];
                    // 复制前（组长度-1）*3 个字节
                    System.arraycopy(decode, 0, tmp, 0, (groupLen - 1) * 3);
                    // 解码最后一组的第一个字节
                    tmp[decodeIndex++] = (byte) (((b1) << 2) | (b2 >> 4));
                    // 解码最后一组的第二个字节
                    tmp[decodeIndex++] = (byte) (((b2 & 0x0f) << 4) | ((b3 >> 2) & 0x0f));
                    // 去除补位符"=" 后的解码后的数据
                    decodeData = tmp;
                }
                else {
                    return null;
                }

            }
            else {
                return null;
            }

        }
        else {
            decodeData = null;
        }

        return decodeData;

    }

    /**
     * 
     * @description：判断字符是否是补位字符
     * @param c
     *            待判断的字符
     * @return boolean 判断结果
     */
    private static boolean isPadChar(char c) {

        return (c == PAD_CHAR);

    }

    /**
     * 
     * @description：判断是否是base64字符
     * @param c
     *            待判断的字符
     * @return boolean 判断结果
     */

    private static boolean isBase64Char(char c) {
        // The code is checked first, so characters at or above 128 never index the 128-entry
        // table.
        return ((c < ARRAY_SIZE) && (DECODE_TABLE[c] != -1));
    }

}
