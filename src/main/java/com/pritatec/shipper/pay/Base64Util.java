/*
 * Converts between bytes and Base64 text in the standard alphabet with '=' padding and no line
 * breaks. A static initializer fills ENCODE_TABLE (value to char) and DECODE_TABLE (ASCII char to
 * value, -1 outside the alphabet), and both directions only read them afterwards. decode strips
 * whitespace from a copy of the input, then checks groups of four chars, and answers null rather
 * than throwing when the input is malformed.
 */
package com.pritatec.shipper.pay;

/**
 * BASE64编码解码类
 */
public final class Base64Util {
	/**
	 * 用于将二进制数据编码成基于字符的数据的字符表<br>
	 */
	private static char[] ENCODE_TABLE;

	/**
	 * 用于将基于字符的数据解码成二进制数据的字符表<br>
	 */
	private static byte[] DECODE_TABLE;

	private static char PAD_CHAR;

	/**
	 * 初始化编码表和解码表
	 */
	static {
		PAD_CHAR = '=';
		DECODE_TABLE = new byte[128]; // index:  48~57,65~90,97~122,43,47
		ENCODE_TABLE = new char[64];

		int i = 0;
		int j = 0;
		for (i = 0; i < 128; i++)DECODE_TABLE[i] = -1;

		// Letters and digits map to their alphabet positions, so 'A'..'Z' give 0..25, 'a'..'z'
		// give 26..51 and '0'..'9' give 52..61; for example 'T' gives 19.
		for (i = 'Z'; i >= 'A'; i--)DECODE_TABLE[i] = (byte) (i - 'A');
		for (i = 'z'; i >= 'a'; i--)DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		for (i = '9'; i >= '0'; i--)DECODE_TABLE[i] = (byte) (i - '0' + 52);

		DECODE_TABLE['+'] = 62; DECODE_TABLE['/'] = 63;

		for (i = 0; i <= 25; i++)ENCODE_TABLE[i] = (char) ('A' + i);
		for (i = 26, j = 0; i <= 51; i++, j++)ENCODE_TABLE[i] = (char) ('a' + j);
		for (i = 52, j = 0; i <= 61; i++, j++)ENCODE_TABLE[i] = (char) ('0' + j);
		ENCODE_TABLE[62] = '+'; ENCODE_TABLE[63] = '/';
	}

	/**
	 * 移除字符数组当中的空白字符,包括' ','\n','\r','\t'
	 * 
	 * @param in 待处理的字符数组,非空白字符被移到数组前部
	 * @return 移除空白字符后的字符个数
	 */
	private static int removeWhitespace(char[] in) {
		// Compacts in place by copying each non-whitespace char down to the next free slot, so
		// only the first returned-count entries matter afterwards. A null array counts as zero
		// chars.
		if (in == null)
			return 0;
		int index = 0, position = 0; // index用于遍历每一个字符
		// position用于记录移除空白字符后的字符长度
		int len = in.length;
		while (index < len) {
			if (!isWhitespace(in[index])) {
				in[position++] = in[index];
			}
			index++;
		}
		return position;
	}

	/**
	 * 将二进制字节数组编码为BASE64编码字符串
	 * 
	 * @param in 待编码的二进制数据
	 * @return 编码后的字符串
	 */
	public static String encode(byte[] in) {
		if (in == null) {
			return null;
		}

		// Works in 24-bit groups: byteNum full three-byte groups plus extra left-over bits, which
		// can only be 0, 8 or 16, and each group yields four chars. For example, 4 bytes give 32
		// bits, so byteNum is 1, extra is 8 and the result has 8 chars.
		int bitNum = in.length * 8;
		if (bitNum == 0)return "";

		int byteNum = bitNum / 24;
		int extra = bitNum % 24;

		// 待编码数据每三个字节分一组
		byte enc1 = 0, enc2 = 0, enc3 = 0;
		byte dec1 = 0, dec2 = 0, dec3 = 0, dec4 = 0;

		int len = extra == 0 ? byteNum : byteNum + 1;
		char[] out = new char[len * 4];
		int m = 0, n = 0, o = 0;
		for (n = 0; n < byteNum; n++) {
			enc1 = in[m++];
			enc2 = in[m++];
			enc3 = in[m++];

			dec1 = (byte) (enc2 & 0x0F);
			dec2 = (byte) (enc1 & 0x03);
			// Bytes are signed and >> copies the sign bit, so XOR with 0xC0, 0xF0 or 0xFC clears
			// exactly the bits the shift brought in. For example, byte 0x80 is -128, -128 >> 2 is
			// -32, and (-32 ^ 0xC0) cast to byte is 32, the unsigned result.
			dec3 = (enc1 & 0xFFFFFF80) == 0 ? (byte) (enc1 >> 2) : (byte) ((enc1 >> 2) ^ 0xC0); // 补码右移左边补1
			dec4 = (enc2 & 0xFFFFFF80) == 0 ? (byte) (enc2 >> 4) : (byte) ((enc2 >> 4) ^ 0xF0);
			byte dec5 = (enc3 & 0xFFFFFF80) == 0 ? (byte) (enc3 >> 6) : (byte) ((enc3 >> 6) ^ 0xFC);

			// The indices are the top 6 bits of enc1, then the low 2 of enc1 with the top 4 of
			// enc2, the low 4 of enc2 with the top 2 of enc3, and the low 6 of enc3. Bytes 77, 97,
			// 110 give 19, 22, 5, 46, which is "TWFu".
			out[o++] = ENCODE_TABLE[dec3];
			out[o++] = ENCODE_TABLE[(dec4 | (dec2 << 4)) & 0x3f];
			out[o++] = ENCODE_TABLE[(dec5 | (dec1 << 2)) & 0x3f];
			out[o++] = ENCODE_TABLE[enc3 & 0x3f];
		}

		// With one leftover byte, its low 2 bits fill the top of the second char and two pads
		// follow, so byte 77 encodes as "TQ==". With two leftover bytes, the third char holds
		// enc2's low 4 bits plus two zero bits, then one pad.
		if (extra == 8) {
			enc1 = in[m];
			dec1 = (byte) (enc1 & 0x03);
			dec3 = (enc1 & 0xFFFFFF80) == 0 ? (byte) (enc1 >> 2) : (byte) ((enc1 >> 2) ^ 0xC0);

			out[o++] = ENCODE_TABLE[dec3];
			out[o++] = ENCODE_TABLE[dec1 << 4];
			out[o++] = PAD_CHAR;
			out[o++] = PAD_CHAR;
		} else if (extra == 16) {
			enc1 = in[m];
			enc2 = in[m + 1];

			dec1 = (byte) (enc2 & 0x0F);
			dec2 = (byte) (enc1 & 0x03);
			dec3 = (enc1 & 0xFFFFFF80) == 0 ? (byte) (enc1 >> 2) : (byte) ((enc1 >> 2) ^ 0xC0); // 补码右移左边补1
			dec4 = (enc2 & 0xFFFFFF80) == 0 ? (byte) (enc2 >> 4) : (byte) ((enc2 >> 4) ^ 0xF0);

			out[o++] = ENCODE_TABLE[dec3];
			out[o++] = ENCODE_TABLE[(dec4 | (dec2 << 4)) & 0x3f];
			out[o++] = ENCODE_TABLE[dec1 << 2];
			out[o++] = PAD_CHAR;
		}

		return new String(out);
	}

	// 如果是[ ,\r,\n,\t],则返回true,否则返回false
	private static boolean isWhitespace(char ch) {
		return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
	}

	// 判断字符串的字符是否是base64编码字符串的字符
	private static boolean isBase64Char(char ch) {
		return ch < 128 && DECODE_TABLE[ch] != (byte) -1;
	}

	// 判断是否是PAD_CHAR，PAD_CHAR是一个为了组成4个字节而增加的虚拟字符
	private static boolean isPadChar(char ch) {
		return ch == PAD_CHAR;
	}

	// 若base64字符串的字符个数为4的倍数，decode才有效
	/**
	 * 将BASE64编码的字符串解码成二进制数据
	 */
	public static byte[] decode(String in) {
		// 移除所有空白字符
		if (in == null)
			return null;
		// toCharArray gives a fresh array, so compacting it leaves the caller's string alone.
		// Empty or whitespace-only input yields an empty array, and a count not divisible by 4
		// yields null.
		char[] carray = in.toCharArray();
		int len = removeWhitespace(carray);
		if (len % 4 != 0)
			return null;
		int carrayNum = len / 4;
		if (carrayNum == 0)
			return new byte[0];

		byte dec1 = 0, dec2 = 0, dec3 = 0, dec4 = 0;

		byte[] decodeByte = new byte[(carrayNum) * 3];
		int m = 0;
		int n = 0;

		// Every group but the last must be four alphabet chars, each group becoming three bytes.
		// When the loop ends, n is carrayNum - 1, the index of the final group.
		for (n = 0; n < carrayNum - 1; n++) {
			char ch1 = carray[m++];
			if (!isBase64Char(ch1))
				return null;
			char ch2 = carray[m++];
			if (!isBase64Char(ch2))
				return null;
			char ch3 = carray[m++];
			if (!isBase64Char(ch3))
				return null;
			char ch4 = carray[m++];
			if (!isBase64Char(ch4))return null;

			dec1 = DECODE_TABLE[ch1];
			dec2 = DECODE_TABLE[ch2];
			dec3 = DECODE_TABLE[ch3]; dec4 = DECODE_TABLE[ch4];
			decodeByte[n * 3] = (byte) ((dec1 << 2) | (dec2 >> 4));
			decodeByte[n * 3 + 1] = (byte) (((dec2 & 0xf) << 4) | ((dec3 >> 2) & 0xf));
			decodeByte[n * 3 + 2] = (byte) ((dec3 << 6) | dec4);
		}

		char ch1, ch2, ch3, ch4;

		ch1 = carray[m++];
		if (!isBase64Char(ch1))return null; // 不是base64编码的字符则解码失败
		ch2 = carray[m++];	if (!isBase64Char(ch2))return null; // 不是base64编码的字符则解码失败
		dec1 = DECODE_TABLE[ch1]; dec2 = DECODE_TABLE[ch2];
		ch3 = carray[m++]; ch4 = carray[m++];
		// A final group of four alphabet chars gives three bytes, "xx==" gives one byte and "xxx="
		// gives two, and in both padded cases the unused low bits must be zero. Any other mix
		// gives null. For "TQ==": dec1 is 19, dec2 is 16, whose low 4 bits are zero, and the byte
		// is (19<<2)|(16>>4) = 77.
		if (isBase64Char(ch3) && isBase64Char(ch4)) {
			dec3 = DECODE_TABLE[ch3]; dec4 = DECODE_TABLE[ch4];
			decodeByte[n * 3] = (byte) ((dec1 << 2) | (dec2 >> 4));
			decodeByte[n * 3 + 1] = (byte) (((dec2 & 0xf) << 4) | ((dec3 >> 2) & 0xf));
			decodeByte[n * 3 + 2] = (byte) ((dec3 << 6) | dec4);
			return decodeByte;
		} else if (isPadChar(ch3) && isPadChar(ch4)) {
			// 如果第三个字符和第四个字符是PAD_CHAR是补齐字符，则查看第二个字符解码后后四位是否是0
			if ((dec2 & 0xf) != 0)
				return null;

			byte[] out = new byte[n * 3 + 1];
			System.arraycopy(decodeByte, 0, out, 0, n * 3);
			out[n * 3] = (byte) ((dec1 << 2) | (dec2 >> 4));
			return out;

		} else if (!isPadChar(ch3) && isPadChar(ch4)) {
			dec3 = DECODE_TABLE[ch3];
			// 如果第三个字符不是PAD_CHAR补齐字符，则查看第三个字符解码后后两位是否是0
			if ((dec3 & 0x3) != 0)
				return null;

			byte[] out = new byte[n * 3 + 2];
			System.arraycopy(decodeByte, 0, out, 0, n * 3);
			out[n * 3] = (byte) ((dec1 << 2) | (dec2 >> 4));
			out[n * 3 + 1] = (byte) (((dec2 & 0xf) << 4) | ((dec3 >> 2) & 0xf));
			return out;

		} else
			return null;
	}
}
