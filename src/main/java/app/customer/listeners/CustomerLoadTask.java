/*
 * Fills the client-name spinner of SendCreditCustomer. All usernames are read from the DAO on a
 * worker thread. Then, on the main thread, a prompt is put at index 0 and the list is set as the
 * spinner's adapter.
 */
package app.customer.listeners;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import app.cabine.database.DatabaseHolder;
import cd.cabinevirtuelle.admin.customers.SendCreditCustomer;

import java.util.List;

public class CustomerLoadTask extends AsyncTask<Void, Void, Void> {

    public final SendCreditCustomer customer;

    public List<String> names;

    public CustomerLoadTask(SendCreditCustomer customer) {
        this.customer = customer;
    }

    @Override
    public Void doInBackground(Void... voids) {

        names = DatabaseHolder.getInstance(customer).getDatabase().clientsDao().getAllUsernames();

        return null;
    }


    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

            // Position 0 is now the prompt, which CustomerSelectListener answers by clearing the
            // phone field.
            names.add(0, "Choisir le nom du client");

            customer.spinnerAdapter = new ArrayAdapter<>(customer, android.R.layout.simple_spinner_dropdown_item, names);

            customer.getClientSpinner().setAdapter(customer.spinnerAdapter);

    }
}
