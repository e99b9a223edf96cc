package me.james.biuedittext;

public final class R {
    public static final class attr {
        public static final int biu_duration = 0x7f0100f1;
        public static final int biu_text_color = 0x7f0100ee;
        public static final int biu_text_scale = 0x7f0100f0;
        public static final int biu_text_start_size = 0x7f0100ef;
        public static final int biu_type = 0x7f0100f2;
    }
    public static final class color {
        public static final int white = 0x7f0e00b5;
    }
    public static final class dimen {
        public static final int biu_text_start_size = 0x7f0a0071;
    }
    public static final class id {
        public static final int flydown = 0x7f10004b;
        public static final int flyup = 0x7f10004c;
    }
    public static final class string {
        /** Application name
         */
        public static final int app_name = 0x7f09007d;
    }
    public static final class styleable {
        /** Attributes that can be used with a BiuEditStyle.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #BiuEditStyle_biu_duration me.james.biuedittext:biu_duration}</code></td><td></td></tr>
           <tr><td><code>{@link #BiuEditStyle_biu_text_color me.james.biuedittext:biu_text_color}</code></td><td></td></tr>
           <tr><td><code>{@link #BiuEditStyle_biu_text_scale me.james.biuedittext:biu_text_scale}</code></td><td></td></tr>
           <tr><td><code>{@link #BiuEditStyle_biu_text_start_size me.james.biuedittext:biu_text_start_size}</code></td><td></td></tr>
           <tr><td><code>{@link #BiuEditStyle_biu_type me.james.biuedittext:biu_type}</code></td><td></td></tr>
           </table>
           @see #BiuEditStyle_biu_duration
           @see #BiuEditStyle_biu_text_color
           @see #BiuEditStyle_biu_text_scale
           @see #BiuEditStyle_biu_text_start_size
           @see #BiuEditStyle_biu_type
         */
        public static final int[] BiuEditStyle = {
            0x7f0100ee, 0x7f0100ef, 0x7f0100f0, 0x7f0100f1,
            0x7f0100f2
        };
        /**
          <p>This symbol is the offset where the {@link me.james.biuedittext.R.attr#biu_duration}
          attribute's value can be found in the {@link #BiuEditStyle} array.
          @attr description
          @see #BiuEditStyle
        */
        public static final int BiuEditStyle_biu_duration = 3;
        /**
          <p>This symbol is the offset where the {@link me.james.biuedittext.R.attr#biu_text_color}
          attribute's value can be found in the {@link #BiuEditStyle} array.
          @attr description
          @see #BiuEditStyle
        */
        public static final int BiuEditStyle_biu_text_color = 0;
        /**
          <p>This symbol is the offset where the {@link me.james.biuedittext.R.attr#biu_text_scale}
          attribute's value can be found in the {@link #BiuEditStyle} array.
          @attr description
          @see #BiuEditStyle
        */
        public static final int BiuEditStyle_biu_text_scale = 2;
        /**
          <p>This symbol is the offset where the {@link me.james.biuedittext.R.attr#biu_text_start_size}
          attribute's value can be found in the {@link #BiuEditStyle} array.
          @attr description
          @see #BiuEditStyle
        */
        public static final int BiuEditStyle_biu_text_start_size = 1;
        /**
          <p>This symbol is the offset where the {@link me.james.biuedittext.R.attr#biu_type}
          attribute's value can be found in the {@link #BiuEditStyle} array.
          @attr description
          @see #BiuEditStyle
        */
        public static final int BiuEditStyle_biu_type = 4;
    };
}
