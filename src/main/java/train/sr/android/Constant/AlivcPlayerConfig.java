/*
 * Carries one video id for player setup, set through a nested builder.
 */
package train.sr.android.Constant;

public class AlivcPlayerConfig {

    private  String vid;

    public  String getVid(){
        return  vid;
    }

    public static class Builder {
        /**
         * build hands out this one instance, so later vid calls change configs already built.
         */
        private AlivcPlayerConfig alivcPlayerConfig = new AlivcPlayerConfig();
        private String vid;
        public Builder  vid(String vid){
            alivcPlayerConfig.vid=vid;
            return this;
        }
        public AlivcPlayerConfig build(){
            return  alivcPlayerConfig;

        }
    }


}
