// Stand-in for MagicIndicator's ArgbEvaluatorHolder (com.github.hackware1993:MagicIndicator, not served):
// blends two colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    public static int eval(float fraction, int startValue, int endValue) {
        int color = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >> shift) & 0xff;
            int end = (endValue >> shift) & 0xff;
            color |= (Math.round(start + (end - start) * fraction) & 0xff) << shift;
        }
        return color;
    }
}
