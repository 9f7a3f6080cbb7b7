/*
 * Notification record with an int id, a message and a date text, each behind a getter and setter.
 */
package cd.cabinevirtuelle.models;

public class Notif {
    private int id_notis;
    private String message;
    private String date_notis;

    public Notif() {
    }

    /**
     * Fills message and date_notis from the two arguments; id_notis stays 0 until setId_notis
     * runs.
     */
    public Notif(String message, String date) {
        this.message = message;
        this.date_notis = date;
    }

    public int getId_notis() {
        return id_notis;
    }

    public void setId_notis(int id_notis) {
        this.id_notis = id_notis;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate_notis() {
        return date_notis;
    }

    public void setDate_notis(String date_notis) {
        this.date_notis = date_notis;
    }
}
