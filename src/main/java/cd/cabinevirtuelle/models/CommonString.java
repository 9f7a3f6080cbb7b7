package cd.cabinevirtuelle.models;

import app.data.reference.CongoLocations;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonString {

    // Both stamps are taken once, when the class loads.
    public static String datefull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    public static String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    // The order matches the prefix selection in ClientPhoneLookupTask (0 Airtel ... 3 Africell).
    public static String[] listOperator = new String[]{"Airtel", "Orange", "Vodacom", "Africell"};

    public static String[] types = new String[]{"Unités", "Mégas", "Abonnement"};

    public static String[] types_agent = new String[]{"Unités", "Mégas"};

    public static String[] types_activation = new String[]{"Unités", "Mégas"};

    // Items 1 to 3 are the account types the sign-up code writes, so a converted user matches.
    public static String[] type_compte = new String[]{"Type de compte", "consommateur", "grossiste", "agent"};

    // Items 1 to 3 are those of Liste_Client, whose item 0 a registered consumer keeps.
    public static String[] type_abonnement = new String[]{"Type d'abonnement", "INDIVIDUEL", "FAMILLE", "ENTREPRISE"};

    public static String[] etat = new String[]{"Etat", "actif", "inactif"};

    public static String[] provinces = new CongoLocations().provinces;

    public static String[] Liste_Client = new String[]{"INDIVIDUEL", "FAMILLE", "ENTREPRISE"};

    // Item 1 is stored for item 0 of the duration dialog (CommonMethode.TypeAbonnement), the only one offered.
    public static String[] dureeAbonnnement = new String[]{"Durée d'abonnement", "Journalier", "Hebdomadaire", "Mensuel"};

    // Item 1 is the local admin's dealer, whose clients live under "clt_phoenix".
    public static String[] listeDealer = new String[]{"Dealer", "phoenix"};
}
