package com.calmeto.smartclient.ess.utils.constant;

import android.content.Context;
import android.content.Intent;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.net.entity.Rsp;
import com.calmeto.smartclient.ess.ui.auth.LoginActivityV3;
import com.calmeto.smartclient.ess.ui.h5.H5SwitchUtil;
import com.calmeto.smartclient.ess.ui.h5.LoginH5Activity;
import com.calmeto.smartclient.ess.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DicConstants {

    /**
     * Shared lookup table from error code to message, keyed by the "err" value. Every
     * getValue/getErrMsg call reads it after initPublic(context) runs, so the text returned
     * depends on what that call leaves here.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * 未授权，需要去请求授权
     */
    private static int NO_AUTH_ERR = 10;

    // 意大利语错误提示
    private static void initDicIt() {
        // Italian messages keyed by server error code. Code 10 never reaches this table's text,
        // because every lookup method sends the user to login for 10 first.
        dir.put(0, "Normale");
        dir.put(1, "Fallito");
        dir.put(2, "Timeout");
        dir.put(3, "Errore di sistema");
        dir.put(4, "Firme non verificabili");
        dir.put(5, "Errore Salt, non conforme alle regole");
        dir.put(6, "Errore nel formato del parametro");
        dir.put(7, "Mancano parametri necessari");
        dir.put(8, "Questo account non ha il permesso di eseguire questa operazione");
        dir.put(9, "Operazione non supportata");
        dir.put(10, "Certificazione non superata");
        dir.put(11, "Operazione non autorizzata");
        dir.put(12, "Nessun record trovato");
        dir.put(13, "Operazione troppo frequente, attendere 1 minuto prima di riprovare");
        dir.put(14, "Operazione ripetuta");
        dir.put(15, "Chiave del produttore non trovata");
        dir.put(16, "Nome utente o password errati, verificare e riprovare");
        dir.put(17, "Formato della password errato");
        dir.put(18, "Il numero di telefono \u00e8 gi\u00e0 associato a un altro account");
        dir.put(19, "Formato del numero di telefono errato");
        dir.put(20, "Formato email errato");
        dir.put(21, "Formato del nome utente errato");
        dir.put(22, "Nome dell'azienda errato");
        dir.put(23, "Codice fabbrica non valido");
        dir.put(24, "Nome utente duplicato");
        dir.put(25, "Questo account \u00e8 stato bloccato. Contattare l'amministratore per risolvere");
        dir.put(256, "Questo account non ha questa autorizzazione");
        dir.put(257, "Data logger non trovato");
        dir.put(258, "Dispositivo non trovato");
        dir.put(259, "Numero del data logger non valido");
        dir.put(260, "Centrale elettrica non trovata");
        dir.put(261, "Utente non trovato, modificare e riprovare");
        dir.put(262, "Dispositivo offline");
        dir.put(263, "Data logger offline");
        dir.put(264, "Allarme del dispositivo non trovato");
        dir.put(265, "Rilevatore ambientale non trovato");
        dir.put(271, "Nessuna modifica effettuata");
        dir.put(272, "Associazione duplicata");
        dir.put(273, "Non supporta l'aggiunta di data logger di altri produttori");
        dir.put(276, "Non supporta i proprietari di stazioni mobili che contengono data logger di altri produttori");
        dir.put(288, "Telecamera non trovata");
        dir.put(352, "Firmware non trovato");
        dir.put(353, "Accordo non trovato");
        dir.put(368, "Personaggio non trovato");
        dir.put(369, "Gruppo utenti non trovato");
        dir.put(370, "Gruppo di centrali elettriche non trovato");
        dir.put(371, "Pacchetto di ricarica traffico GPRS non trovato");
        dir.put(372, "Ordine di ricarica traffico GPRS non trovato, contattare l'amministratore per risolvere");
        dir.put(384, "Codice di verifica SMS non trovato");
        dir.put(385, "Device_token non trovato");
        dir.put(386, "Informazioni di configurazione del dispositivo non trovate");
        dir.put(387, "Tipo di escavatore non trovato");
        dir.put(512, "Codice di verifica errato, verificare e reinserire");
        dir.put(513, "Intervallo del codice di verifica inferiore a 60 secondi, attendere e riprovare");
        dir.put(514, "Numero di telefono non associato");
        dir.put(515, "Il numero di telefono non corrisponde a quello associato all'utente corrente, verificare e reinserire");
        dir.put(516, "Il nome non pu\u00f2 essere uguale");
        dir.put(517, "L'utente o la centrale elettrica ha ancora escavatori");
        dir.put(518, "L'utente ha ancora utenti subordinati");
        dir.put(519, "Utente gi\u00e0 esistente");
        dir.put(520, "Numero del data logger gi\u00e0 registrato");
        dir.put(521, "Il data logger non appartiene all'utente");
        // The %s is filled only by getValue(Context, Rsp). The other overloads return this text
        // with the placeholder still in it.
        dir.put(522, "Il data logger \u00e8 gi\u00e0 stato aggiunto da %s");
        dir.put(523, "Non \u00e8 un account visitatore");
        dir.put(524, "Intervallo di invio del codice di verifica SMS troppo breve, riprovare pi\u00f9 tardi");
        dir.put(768, "Nessun campo opzionale nel protocollo");
        dir.put(1024, "Supporta solo i proprietari di centrali elettriche");
        dir.put(1025, "Supporta solo i distributori");
        dir.put(1026, "Supporta solo i produttori di dispositivi");
        dir.put(1027, "Gli utenti principali devono essere distributori o produttori di dispositivi");
        dir.put(1028, "Metodo di ricarica non supportato");
        dir.put(1029, "Numero escavatore duplicato");
        dir.put(1030, "Carta GPRS non valida");
        dir.put(1031, "L'utente non \u00e8 stato creato dall'amministratore");
        dir.put(1032, "Supporta solo account di produttori e distributori");
        dir.put(1040, "Il client ha gi\u00e0 scansionato il codice QR");
        dir.put(1041, "La chiave \u00e8 scaduta o non trovata, sostituire il codice QR e scansionare di nuovo");
        dir.put(1042, "CCID non valido");
        dir.put(1792, "Il data logger deve appartenere al distributore");
    }

    /**
     * Returns "" for a null context or json, and null for err 10 after opening a login screen, so
     * callers must handle both.
     */
    public static String getValue(Context context, JSONObject json) {
        String responseMsg = "";
        if (context == null || json == null) {
            return responseMsg;
        }
        // The JSON and Rsp overloads empty the table before initPublic refills it. The int
        // overloads do not clear it first.
        dir.clear();
        // optInt gives 0 when "err" is missing, and optString gives "" when "desc" is missing, so
        // a bare object is looked up as code 0.
        int err = json.optInt("err");
        String desc = json.optString("desc");
        initPublic(context);//提示信息多语言化
        // Code 10 means the session is not authorised. The user is sent to log in again and no
        // message is returned.
        if (NO_AUTH_ERR == err) {
            Intent intent;
            // This flag picks the H5 login screen over the native LoginActivityV3.
            if (H5SwitchUtil.getH5Data(13)) {
                intent = new Intent(context, LoginH5Activity.class);
            } else {
                intent = new Intent(context, LoginActivityV3.class);
            }
            context.startActivity(intent);
            return null;
        }
        try {
            responseMsg = dir.get(err);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // For an unknown code, the resource strings are combined with the raw code and desc. For
        // example, err 999 with desc "x" gives "<error>:999,<error_type>:x".
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }

    public static String getValue(Context context, int err, String desc) {
        String responseMsg = "";
        if (context == null) {
            return responseMsg;
        }
        initPublic(context);//提示信息多语言化
        if (NO_AUTH_ERR == err) {
            Intent intent;
            if (H5SwitchUtil.getH5Data(13)) {
                intent = new Intent(context, LoginH5Activity.class);
            } else {
                intent = new Intent(context, LoginActivityV3.class);
            }
            context.startActivity(intent);
            return null;
        }
        try {
            responseMsg = dir.get(err);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + ":" + desc;
        }
        return responseMsg;
    }

    /**
     * Same flow as the JSON overload, plus placeholder filling for code 522.
     */
    public static String getValue(Context context, Rsp rsp) {
        String responseMsg = "";
        if (context == null || rsp == null) {
            return responseMsg;
        }
        dir.clear();
        int err = rsp.err;
        String desc = rsp.desc;
        initPublic(context);//提示信息多语言化
        if (NO_AUTH_ERR == err) {
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(context, LoginH5Activity.class);
            } else {
                Utils.startActivity(context, LoginActivityV3.class);
            }
            return null;
        }
        try {
            responseMsg = dir.get(err);
            // Takes the text between the first "(" and the first ")" of desc. For example, "added
            // (abc)" gives "abc", and the message ends "aggiunto da abc".
            if (522 == err) {
                // A null desc, a missing bracket, or ")" before "(" makes substring throw. In that
                // case the catch keeps the unformatted text from the table.
                int i = desc.indexOf("(");
                int j = desc.indexOf(")");
                String addedBy = desc.substring(i + 1, j);
                // If the table has no 522 entry, format throws and responseMsg stays null. The
                // fallback below then builds the message.
                responseMsg = String.format(dir.get(err), addedBy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseMsg == null) {
            // Unlike the JSON and int getValue overloads, desc follows error_type here with no ":"
            // between them.
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + desc;
        }
        return responseMsg;
    }

    /**
     * Same behaviour as getValue(Context, int, String), except that login is opened through
     * Utils.startActivity and the fallback text has no ":" before desc.
     */
    public static String getErrMsg(Context context, int err, String desc) {
        String responseMsg = "";
        if (context == null) {
            return responseMsg;
        }
        initPublic(context);//提示信息多语言化
        if (NO_AUTH_ERR == err) {
            if (H5SwitchUtil.getH5Data(13)) {
                Utils.startActivity(context, LoginH5Activity.class);
            } else {
                Utils.startActivity(context, LoginActivityV3.class);
            }
            return null;
        }
        try {
            responseMsg = dir.get(err);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (responseMsg == null) {
            responseMsg = context.getResources().getString(R.string.error) + ":" + err + "," + context.getResources().getString(R.string.error_type) + desc;
        }
        return responseMsg;
    }

}
