package com.velrilor.chart;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int mp_chart_auto_adapt_text_size=0x7f0300d4;
        public static final int mp_chart_out_value_place_mode=0x7f0300d5;
    }
    public static final class id {
        public static final int AVG=0x7f080001;
        public static final int Simple=0x7f080007;
        public static final int pie_chart=0x7f0800bf;
    }
    public static final class layout {
        public static final int layout=0x7f0a0030;
    }
    public static final class string {
        public static final int app_name=0x7f0e002d;
    }
    public static final class styleable {
        /** Attributes that can be used with a MPAndroidChartUtil.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MPAndroidChartUtil_mp_chart_auto_adapt_text_size com.velrilor.chart:mp_chart_auto_adapt_text_size}</code></td><td></td></tr>
           <tr><td><code>{@link #MPAndroidChartUtil_mp_chart_out_value_place_mode com.velrilor.chart:mp_chart_out_value_place_mode}</code></td><td></td></tr>
           </table>
           @see #MPAndroidChartUtil_mp_chart_auto_adapt_text_size
           @see #MPAndroidChartUtil_mp_chart_out_value_place_mode
         */
        public static final int[] MPAndroidChartUtil={
                0x7f0300d4, 0x7f0300d5
        };
        /**
           <p>This symbol is the offset where the {@link com.velrilor.chart.R.attr#mp_chart_auto_adapt_text_size}
          attribute's value can be found in the {@link #MPAndroidChartUtil} array.
           @attr name com.velrilor.chart:mp_chart_auto_adapt_text_size
        */
        public static final int MPAndroidChartUtil_mp_chart_auto_adapt_text_size=0;
        /**
           <p>This symbol is the offset where the {@link com.velrilor.chart.R.attr#mp_chart_out_value_place_mode}
          attribute's value can be found in the {@link #MPAndroidChartUtil} array.
           @attr name com.velrilor.chart:mp_chart_out_value_place_mode
        */
        public static final int MPAndroidChartUtil_mp_chart_out_value_place_mode=1;
    };
}
