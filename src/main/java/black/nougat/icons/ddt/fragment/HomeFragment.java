package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import black.nougat.icons.ddt.R;

public class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setPadding(48, 48, 48, 48);
        text.setText(getString(R.string.app_name) + "\n\n" + getString(R.string.home_welcome));
        return text;
    }
}
