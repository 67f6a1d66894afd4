/*
 * Shared integer constants: the no-redirect value for the prompt's exit type, and zero-based
 * indexes of the first three adapter rows.
 */
package train.sr.android.Common;

public class SysType {
    // 自动跳转类型：无
    public static final int NO_INTENT_TYPE_NO_INTENT = 0;
    // 适配器列表Item位置：第一个
    public static final int ADAPTER_POSITION_ONE = 0;
    // 适配器列表Item位置：第二个
    public static final int ADAPTER_POSITION_TWO = 1;
    // 适配器列表Item位置：第三个
    public static final int ADAPTER_POSITION_THREE = 2;
}
