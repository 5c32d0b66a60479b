/*
 * Wallet screen that checks whether the user's phone number is verified and switches layouts to
 * match. Each resume calls refreshWalletState, which shows only the loading view and requests
 * paytm/check/ with ResponseHandler in kind 0. That handler then either shows the verify button or
 * calls showRedeemPage. showRedeemPage hides the not-verified layout, requests api/redeem-page/
 * through ApiCallback mode 3, and points the button at actionUrl.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.request.SignedJsonArrayRequest;

import app.rewards.tasks.ApiResponseHandler;

import app.tasks2.ApiCallback;
import app.tasks2.ApiErrorCallback;

import earn.reward.swing.R;

public class WalletFragment extends Fragment {

    public String message="";
    public String actionUrl="";
    /**
     * Boxed, so it stays null until the first check response sets it.
     */
    public Boolean numberVerified;
    public RelativeLayout loadingLayout,verifyWalletLayout,notVerifiedLayout,verifiedLayout,buttonShadowLayout;
    public TextView buttonText,instructionsText;
    public SwipeRefreshLayout swipeRefresh;
    public WalletFragment() {
    }


    public static void showRedeemPage(WalletFragment that) {
        that.notVerifiedLayout.setVisibility(View.GONE);


        if(that.getActivity()!=null && that.isAdded()) {
            // Guarded because getString and requireContext need an attached fragment.
            SignedJsonArrayRequest.enqueueRequest(that.getString(R.string.Base_url)+"api/redeem-page/", that.requireContext(), new ApiCallback(that,3), new ApiErrorCallback(that,3));
        }
        // Set even when the request is skipped, so from here the button opens actionUrl instead of
        // the verification screen.
        that.verifyWalletLayout.setOnClickListener(new FragmentClickListener(that, 2));

    }

    public final void refreshWalletState() {
        loadingLayout.setVisibility(View.VISIBLE);
        verifiedLayout.setVisibility(View.GONE);
        notVerifiedLayout.setVisibility(View.GONE);
        verifyWalletLayout.setVisibility(View.GONE);
        buttonShadowLayout.setVisibility(View.GONE);


        if(getActivity()!=null && isAdded()) {
            // ResponseErrorListener mode 1 takes no action on error, so the screen keeps what the
            // lines above set.
            SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url)+"paytm/check/", getContext(), new ResponseHandler(this,0), new ResponseErrorListener(this,1));
        }

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_wallet, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();

        refreshWalletState();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingLayout = view.findViewById(R.id.loading);
        buttonShadowLayout = view.findViewById(R.id.button_shadow);
        verifyWalletLayout = view.findViewById(R.id.verify_payTm_wallet);
        notVerifiedLayout = view.findViewById(R.id.not_verified_layout);
        verifiedLayout = view.findViewById(R.id.verified_layout);
        swipeRefresh = view.findViewById(R.id.swipe_recyclerview);
        buttonText = view.findViewById(R.id.button_text);
        instructionsText = view.findViewById(R.id.instructions_textview);

        // Mode 0 is the starting action; ResponseHandler and showRedeemPage replace it with mode 1
        // or 2.
        verifyWalletLayout.setOnClickListener(new FragmentClickListener(this,0));

        swipeRefresh.setOnRefreshListener(new ApiResponseHandler(this,5));




    }



}
