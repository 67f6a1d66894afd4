/*
 * Runs the push SDK's common service unchanged, with no overrides.
 */
package train.sr.android.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
