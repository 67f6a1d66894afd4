/*
 * Shows a splash image fading in over two seconds, then moves on to MainActivity. When the fade
 * ends, API 23 and up request camera and location permissions with request code 10002, and the
 * screen leaves only when the result arrives. Older versions go on at once. The grant and deny
 * handlers both start MainActivity and finish this screen, so the outcome never changes where the
 * user lands.
 */
package train.sr.android.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.R;

public class WelcomeActivity extends TrainCommonActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .init();
        ImageView imgView=(ImageView)findViewById(R.id.loadImage);
        // Alpha runs from 0.05 to 1, so the image starts almost transparent rather than fully
        // invisible.
        AlphaAnimation animation=new AlphaAnimation(0.05F,1.0F);
        animation.setDuration(2000);//总时间共计2秒
        imgView.setAnimation(animation);
        // This listener chains the end of the fade to the permission step. Without it the screen
        // would never move on.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toCameraPermission();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    void toCameraPermission(){
        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install, so the code proceeds directly.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionGen.with(this)
                    .addRequestCode(10002)
                    .permissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .request();
        } else {
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

    /**
     * The annotation's request code must equal the one passed to addRequestCode, or this handler
     * is never called.
     */
    @PermissionSuccess(requestCode = 10002)
    void toMain(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @PermissionFail(requestCode = 10002)
    void toEnd(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to PermissionGen, which calls the annotated success or fail
        // method for code 10002. Without this, neither handler runs and the splash stays open.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
