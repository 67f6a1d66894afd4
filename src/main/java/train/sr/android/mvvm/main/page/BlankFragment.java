/*
 * Displays one page of a multi-page introduction: an image and a line of text taken from its
 * arguments. Only on the last page does the text give way to a panel with a button. Tapping it
 * stores the first_open_app flag and asks for storage, location and camera permissions. It then
 * runs a location lookup and opens MainActivity, passing the address and city when a location was
 * found, before closing the current activity.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import train.sr.android.R;
import train.sr.android.util.LocationUtil;
import train.sr.android.util.RxPermmisionUtil;

import util.fastSP.SpUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BlankFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BlankFragment extends Fragment {
    /**
     * Keys for the arguments bundle; newInstance writes them and onCreate reads them back.
     */
    private static final String IMAGE_ID = "imageId";
    private static final String CUCRNT = "curcent";
    private static final String TOTAL = "total";
    private static final String CONTENT_ONE = "content1";

    private int mImageId;
    private int mCurcent;
    private int mTotal;
    private LinearLayout linearLayout;
    private TextView btn;
    private TextView tv;
    private String content;


    /**
     * The framework needs this no-argument constructor to recreate the fragment; the page data
     * comes back through the arguments bundle.
     */
    public BlankFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param imageId image resource shown on the page.
     * @param curcent index of this page.
     * @param total number of pages.
     * @param content text shown on the page.
     * @return A new instance of fragment BlankFragment.
     */
    public static BlankFragment newInstance(int imageId, int curcent, int total, String content) {
        BlankFragment fragment = new BlankFragment();
        Bundle args = new Bundle();
        args.putInt(IMAGE_ID, imageId);
        args.putInt(CUCRNT, curcent);
        args.putInt(TOTAL, total);
        args.putString(CONTENT_ONE, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the ints stay 0 and the content stays null.
        if (getArguments() != null) {
            mImageId = getArguments().getInt(IMAGE_ID);
            mCurcent = getArguments().getInt(CUCRNT);
            mTotal = getArguments().getInt(TOTAL);
            content = getArguments().getString(CONTENT_ONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_blank, container, false);
        // These views are kept in fields because onViewCreated uses them after inflation.
        btn = (TextView) root.findViewById(R.id.btn_ok);
        tv = (TextView) root.findViewById(R.id.text1);
        linearLayout = (LinearLayout) root.findViewById(R.id.ln_last);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            ImageView iv = (ImageView) view.findViewById(R.id.image);
            iv.setImageResource(mImageId);
            tv.setText(content);
            // Pages are counted from zero, so with a total of 3 the button panel shows only on the
            // page at index 2.
            if (mCurcent == mTotal - 1) {
                tv.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                btn.setOnClickListener(v -> {
                    try {
                        // The flag is written before the permission request starts, not after
                        // MainActivity opens.
                        SpUtil.setBoolean("first_open_app", true);
                        RxPermmisionUtil.getFragmentPermissionNoError(BlankFragment.this, () -> {
                            LocationUtil.startLocation(getActivity(), (isLocation, cityName, fullAddress, lat, lon) -> {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                // When the location lookup reports failure, MainActivity is still
                                // opened, just without the location and city extras.
                                if (isLocation) {
                                    intent.putExtra("location", fullAddress);
                                    // The character "市" is appended to the city name before it is
                                    // passed on.
                                    intent.putExtra("cityName", cityName + "市");
                                }
                                startActivity(intent);
                                // Finishing the host activity stops the user from going back to
                                // the introduction.
                                getActivity().finish();
                            });
                        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            // A failure while binding the views is printed, and the page stays as far as it got.
            e.printStackTrace();
        }
    }


}
