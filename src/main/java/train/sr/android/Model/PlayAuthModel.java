/*
 * Response that carries a playback credential string on top of the ResponseBase fields.
 */
package train.sr.android.Model;

public class PlayAuthModel extends ResponseBase {

    // 播放凭证
    private String playAuth;
    
    public void setPlayAuth(String playAuth) { this.playAuth = playAuth;}
    
    public String getPlayAuth() { return this.playAuth;}
    
}
