package com.roger.match.library;

public final class R {
	public static final class attr {
		/**
		 * <p>Must be a string value, using '\\;' to escape characters such as
		 * '\\n' or '\\uxxxx' for a unicode character.
		 */
		public static final int text=0x7f0102e8;
		/**
		 * <p>Must be a color value, in form of "#rgb", "#argb", "#rrggbb", or
		 * "#aarrggbb".
		 */
		public static final int textColor=0x7f0102e9;
		/**
		 * <p>May be a floating point value, such as "<code>1.2</code>".
		 */
		public static final int textSize=0x7f0102ea;
	}
	public static final class styleable {
		/**
		 * <p>This symbol is the offset where the {@link com.roger.match.library.R.attr#text}
		 * attribute's value can be found in the {@link #match} array.
		 * 
		 * @attr description
		 */
		public static final int match_text=0;
		/**
		 * <p>This symbol is the offset where the {@link com.roger.match.library.R.attr#textColor}
		 * attribute's value can be found in the {@link #match} array.
		 * 
		 * @attr description
		 */
		public static final int match_textColor=1;
		/**
		 * <p>This symbol is the offset where the {@link com.roger.match.library.R.attr#textSize}
		 * attribute's value can be found in the {@link #match} array.
		 * 
		 * @attr description
		 */
		public static final int match_textSize=2;
		/**
		 * Attributes that can be used with a match.
		 * <p>Includes the following attributes:</p>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #match_text com.roger.match.library:text}</code></td><td>Must be a string value, using '\\;' to escape characters such as
		 * '\\n' or '\\uxxxx' for a unicode character.</td></tr>
		 * <tr><td><code>{@link #match_textColor com.roger.match.library:textColor}</code></td><td>Must be a color value, in form of "#rgb", "#argb", "#rrggbb", or
		 * "#aarrggbb".</td></tr>
		 * <tr><td><code>{@link #match_textSize com.roger.match.library:textSize}</code></td><td>May be a floating point value, such as "<code>1.2</code>".</td></tr>
		 * </table>
		 * @see #match_text
		 * @see #match_textColor
		 * @see #match_textSize
		 */
		public static final int[] match={
			0x7f0102e8, 0x7f0102e9, 0x7f0102ea
		};
	};
}
