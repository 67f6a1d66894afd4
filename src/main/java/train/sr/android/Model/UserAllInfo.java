package train.sr.android.Model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserAllInfo implements Serializable {
}
