package black.nougat.icons.ddt.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import black.nougat.icons.ddt.R;

/**
 * The developer's contact; the contact fab writes an email to R.string.app_email.
 */
public class ContactFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setPadding(48, 48, 48, 48);
        text.setText(R.string.contact_text);
        FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab_contact);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.app_email)));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(email, getString(R.string.drawer_social)));
            }
        });
        fab.show();
        return text;
    }
}
