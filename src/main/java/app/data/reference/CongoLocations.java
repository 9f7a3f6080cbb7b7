/*
 * Holds the place names a location picker can offer: one String array of territories per province,
 * plus a provinces list, all as per-instance public fields. Every territory array has a getter
 * that returns the field itself, not a copy. Any code that writes into a returned array therefore
 * changes what later callers of that getter on the same instance see. Each new instance builds its
 * own arrays from these initializers, so separate instances do not share edits. Nothing here ties
 * a province name to its territory array; any caller that pairs them must supply that mapping
 * itself.
 */
package app.data.reference;

public class CongoLocations {
    /**
     * Territory arrays hold display strings in the order written, so a picker built from one shows
     * them in that order and a chosen index maps back to the same position here.
     */
    public String[] territoriesHautKatanga = {"Kambove", "Kasenga", "Kipushi", "Likasi", "Lubumbashi",
            "Mitwaba", "Pweto", "Sakania"};
    public String[] territoriesBasUele = {"Aketi", "Ango", "Bambesa", "Bondo", "Buta", "Poko"};
    public String[] territoriesEquateur = {"Basankusu", "Bikoro", "Bolomba", "Bomongo", "Ingende", "Lukolela",
            "Mankanza", "Mbandaka"};
    public String[] territoriesHautLomami = {"Bukama", "Kabongo", "Kamina", "Kaniama", "Malemba-Nkulu"};
    public String[] territoriesHautUele = {"Dungu", "Faradje", "Isiro", "Niangara", "Rungu", "Wamba", "Watsa"};
    public String[] territoriesIturi = {"Aru", "Bunia", "Djugu", "Irumu", "Mahagi", "Mambasa"};
    public String[] territoriesKasai = {"Dekese", "Ilebo", "Kamonia", "Luebo", "Mweka", "Tshikapa"};
    public String[] territoriesKasaiCentral = {"Demba", "Dibaya", "Dimbelenge", "Kananga", "Kazumba", "Luiza"};
    public String[] territoriesKasaiOriental = {"Kabeya-Kamwanga", "Katanda", "Lupatapata", "Mbuji-Mayi", "Miabi", "Tshilenge"};
    /**
     * Kinshasa has a single entry, so a picker built from this array offers exactly one choice, at
     * index 0.
     */
    public String[] territoriesKinshasa = {"Kinshasa"};
    public String[] territoriesKongoCentral = {"Boma", "Kasangulu", "Kimvula", "Lukula", "Luozi", "Madimba", "Matadi",
            "Mbanza-Ngungu", "Moanda", "Seke-Banza", "Songololo", "Tshela"};
    public String[] territoriesKwango = {"Feshi", "Kahemba", "Kasongo-Lunda", "Kenge", "Kenge", "Popokabaka"};
    public String[] territoriesKwilu = {"Bagata", "Bandundu", "Bulungu", "Gungu", "Idiofa", "Kikwit", "Masi-Manimba"};
    public String[] territoriesLomami = {"Kabinda", "Kabinda", "Kamiji", "Lubao", "Luilu (mwene-ditu)", "Mwene-Ditu",
            "Ngandajika"};
    public String[] territoriesLualaba = {"Dilolo", "Kapanga", "Kolwezi", "Lubudi", "Mutshatsha", "Sandoa"};
    public String[] territoriesMaiNdombe = {"Bolobo", "Inongo", "Inongo", "Kiri", "Kutu", "Kwamouth", "Mushie", "Oshwe", "Yumbi"};
    public String[] territoriesManiema = {"Kabambare", "Kailo", "Kasongo", "Kibombo", "Kindu", "Lubutu", "Pangi", "Punia"};
    public String[] territoriesMongala = {"Bongandanga", "Bumba", "Lisala", "Lisala"};
    public String[] territoriesNordKivu = {"Beni", "Butembo", "Goma", "Lubero", "Masisi", "Nyiragongo", "Rutshuru",
            "Walikale"};
    public String[] territoriesNordUbangi = {"Bosobolo", "Businga", "Gbadolite", "Mobayi-Mbongo", "Yakoma"};
    public String[] territoriesSankuru = {"Katako-Kombe", "Kole", "Lodja", "Lomela", "Lubefu", "Lusambo"};
    public String[] territoriesSudKivu = {"Bukavu", "Fizi", "Idjwi", "Kabare", "Kalehe", "Mwenga", "Shabunda",
            "Uvira", "Walungu"};
    public String[] territoriesSudUbangi = {"Budjala", "Gemena", "Gemena", "Kungu", "Libenge", "Zongo"};
    public String[] territoriesTanganyika = {"Kabalo", "Kalemie", "Kalemie", "Kongolo", "Manono", "Moba", "Nyunzu"};
    public String[] territoriesTshopo = {"Bafwasende", "Banalia", "Basoko", "Isangi", "kisangani", "Opala",
            "Ubundu", "Yahuma"};
    public String[] territoriesTshuapa = {"Befale", "Boende", "Bokungu", "Djolu", "Ikela", "Monkoto"};

    /**
     * Twenty-six names, the same count as the territory arrays above, but in a different order:
     * here Bas Uele comes first and Haut-katanga third, while the fields start with Haut-Katanga.
     * Code that pairs a province with its territories by index needs an explicit mapping rather
     * than field order. The names are display text spelled independently of the field names, so
     * matching them against field names by text is not reliable either. This list has no getter
     * and is read as the public field.
     */
    public String[] provinces = {"Bas Uele", "Equateur", "Haut-katanga", "Haut-Lomami", "Haut-Uele",
            "Ituri", "Kasaï", "Kasaï Central", "Kasaï Oriental", "Kinshasa", "Kongo Central", "Kwango",
            "Kwilu", "Lomami", "Lwalaba", "Maï-Ndombe", "Maniema", "Mongala", "Nord Kivu", "Nord Ubangi",
            "Sankuru", "Sud Kivu", "Sud Ubangi", "Tangagnyika", "Tshopo", "Tsuapa"};

    /**
     * Each getter hands back the field's array reference itself, so edits made through it are
     * edits to this instance's data.
     */
    public String[] getTerritoriesBasUele() {
        return territoriesBasUele;
    }

    public String[] getTerritoriesEquateur() {
        return territoriesEquateur;
    }

    public String[] getTerritoriesHautLomami() {
        return territoriesHautLomami;
    }

    public String[] getTerritoriesHautKatanga() {
        return territoriesHautKatanga;
    }

    public String[] getTerritoriesHautUele() {
        return territoriesHautUele;
    }

    public String[] getTerritoriesIturi() {
        return territoriesIturi;
    }

    public String[] getTerritoriesKasai() {
        return territoriesKasai;
    }

    public String[] getTerritoriesKasaiCentral() {
        return territoriesKasaiCentral;
    }

    public String[] getTerritoriesKasaiOriental() {
        return territoriesKasaiOriental;
    }

    public String[] getTerritoriesKinshasa() {
        return territoriesKinshasa;
    }

    public String[] getTerritoriesKongoCentral() {
        return territoriesKongoCentral;
    }

    public String[] getTerritoriesKwango() {
        return territoriesKwango;
    }

    public String[] getTerritoriesKwilu() {
        return territoriesKwilu;
    }

    public String[] getTerritoriesLomami() {
        return territoriesLomami;
    }

    public String[] getTerritoriesLualaba() {
        return territoriesLualaba;
    }

    public String[] getTerritoriesMaiNdombe() {
        return territoriesMaiNdombe;
    }

    public String[] getTerritoriesManiema() {
        return territoriesManiema;
    }

    public String[] getTerritoriesMongala() {
        return territoriesMongala;
    }

    public String[] getTerritoriesNordKivu() {
        return territoriesNordKivu;
    }

    public String[] getTerritoriesNordUbangi() {
        return territoriesNordUbangi;
    }

    public String[] getTerritoriesSankuru() {
        return territoriesSankuru;
    }

    public String[] getTerritoriesSudKivu() {
        return territoriesSudKivu;
    }

    public String[] getTerritoriesSudUbangi() {
        return territoriesSudUbangi;
    }

    public String[] getTerritoriesTanganyika() {
        return territoriesTanganyika;
    }

    public String[] getTerritoriesTshopo() {
        return territoriesTshopo;
    }

    public String[] getTerritoriesTshuapa() {
        return territoriesTshuapa;
    }
}
