package com.calmeto.smartclient.ess.utils.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * French and German message tables that fill a shared code-to-text map.
 */
public class DicConstants {
    /**
     * The single map that both tables write into. Each init method fills this map instead of
     * making a new one, so the table loaded last decides the language. Both tables cover exactly
     * the same codes, so a later call replaces every earlier entry and no languages are left
     * mixed. It is a plain HashMap with no synchronization, so filling it while another thread
     * reads it has no ordering guarantee.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * The French table. Codes are not contiguous: 0–25, then blocks starting at 256, 512, 768,
     * 1024 and 1792, with gaps between them. A code that falls in a gap has no entry here. A code
     * added here also needs the same key in initDicDe. Otherwise, switching from French to German
     * leaves that one message in French.
     */
    private static void initDicFrm() {
        // Code 0 is the no-error text. Every other code here describes a failure or refusal.
        dir.put(0, "Normal, sans erreur");
        dir.put(1, "L'échec");
        dir.put(2, "Timeout");
        dir.put(3, "Anomalies du système");
        dir.put(4, "Signature que l'exception système ne peut pas vérifier");
        dir.put(5, "Valeur de sel incorrecte, non utilisée selon les règles");
        dir.put(6, "Erreur de format des paramètres");
        dir.put(7, "Manque de paramètres nécessaires");
        dir.put(8, "Le compte n'est pas autorisé à le faire");
        dir.put(9, "Opérations non supportées");
        dir.put(10, "Non certifié");
        dir.put(11, "Opérations sans droits");
        dir.put(12, "Aucun enregistrement");
        dir.put(13, "Opération trop fréquente, veuillez attendre 1 heure avant d'opérer à nouveau");
        dir.put(14, "Opérations répétées");
        dir.put(15, "Aucun fabricant trouvé key");
        dir.put(16, "Nom d'utilisateur ou mot de passe incorrect, veuillez vous reconnecter après vérification");
        dir.put(17, "Format incorrect du mot de passe");
        dir.put(18, "Le numéro de téléphone est lié à un autre compte");
        dir.put(19, "Format incorrect du numéro de téléphone");
        dir.put(20, "Erreur de format de boîte aux lettres");
        dir.put(21, "Mauvais format du nom d'utilisateur");
        dir.put(22, "Format incorrect du nom de l'entreprise");
        dir.put(23, "Code fabricant invalide");
        dir.put(24, "Répétition du nom d'utilisateur");
        dir.put(25, "Le compte a été gelé, contactez l'Administrateur pour résoudre");
        // Even inside a block the codes are sparse. For example, 266–270 and 274–275 have no
        // entry, so a code's neighbours can't be assumed to exist.
        dir.put(256, "Le compte n'a pas cette autorisation");
        dir.put(257, "Impossible de trouver le compteur");
        dir.put(258, "Aucun équipement trouvé");
        dir.put(259, "Impossible de trouver le numéro PN de l'appareil invalide");
        dir.put(260, "Aucune station trouvée");
        dir.put(261, "Utilisateur introuvable, veuillez modifier et réessayer");
        dir.put(262, "L'appareil est hors ligne");
        dir.put(263, "Number Picker est hors ligne");
        dir.put(264, "Aucune alerte d'appareil trouvée");
        dir.put(265, "Aucun détecteur d'environnement trouvé");
        dir.put(271, "Aucune opération de modification");
        dir.put(272, "Liaison répétée");
        dir.put(273, "Ne supporte pas l'ajout d'extracteurs numériques d'autres fabricants");
        dir.put(276, "Les propriétaires de centrales qui ne supportent pas le déplacement de compteurs contenant d'autres fabricants");
        dir.put(288, "Caméra non trouvée");
        dir.put(352, "Aucun firmware trouvé");
        dir.put(353, "Aucun accord trouvé");
        dir.put(368, "Aucun rôle trouvé");
        dir.put(369, "Groupe d'utilisateurs introuvable");
        dir.put(370, "Groupe de stations non trouvé");
        dir.put(371, "Aucun paquet de recharge de trafic GPRS trouvé");
        dir.put(372, "Impossible de trouver le paquet de recharge de trafic GPRS cette commande de recharge de trafic GPRS n'a pas été trouvée, contactez l'Administrateur pour résoudre");
        dir.put(384, "Impossible de trouver le Code de vérification SMS");
        dir.put(385, "Impossible de trouver device Token");
        dir.put(386, "Impossible de trouver les informations de configuration du périphérique");
        dir.put(387, "Impossible de trouver le type de compteur");
        dir.put(512, "Le Code de vérification est incorrect, veuillez le saisir à nouveau après vérification");
        dir.put(513, "L'intervalle pour obtenir le CAPTCHA est inférieur à 60 secondes, veuillez le récupérer plus tard");
        dir.put(514, "Numéro de téléphone non lié");
        dir.put(515, "Ce numéro de téléphone ne correspond pas au numéro lié à l'utilisateur actuel, veuillez le saisir à nouveau après vérification");
        dir.put(516, "Le nom ne peut pas être homonyme");
        dir.put(517, "Il existe également des récupérateurs numériques sous l'utilisateur ou la station");
        dir.put(518, "Utilisateurs il existe aussi des utilisateurs subordonnés");
        dir.put(519, "L'utilisateur existe déjà");
        dir.put(520, "Number Picker number a été enregistré");
        dir.put(521, "Number Picker n'appartient pas à cet utilisateur");
        // This is the only French entry with a %s placeholder. It has to pass through a formatter
        // with exactly one argument, or the literal "%s" is shown.
        dir.put(522, "L'enregistreur de données a été ajouté par %s");
        dir.put(523, "Pas un compte de visiteur");
        dir.put(524, "SMS CAPTCHA délai d'envoi trop court, Veuillez réessayer plus tard");
        dir.put(768, "Aucun champ optionnel dans le Protocole");
        dir.put(1024, "Soutien uniquement aux propriétaires de centrales électriques");
        dir.put(1025, "Support uniquement pour les revendeurs");
        dir.put(1026, "Soutenir uniquement les fabricants d'équipement");
        dir.put(1027, "L'utilisateur supérieur doit être un distributeur ou un fabricant d'équipement");
        dir.put(1028, "Méthodes de recharge non prises en charge");
        dir.put(1029, "Numéro du compteur répété");
        dir.put(1030, "Carte GPRS invalide");
        dir.put(1031, "L'utilisateur n'est pas un administrateur créé");
        dir.put(1032, "Seuls les numéros de compte d'usine et les revendeurs sont pris en charge");
        dir.put(1040, "Le client a balayé le Code");
        dir.put(1041, "Key est invalide ou introuvable, Remplacez le Code QR re - scan");
        dir.put(1042, "Ccid invalide");
        dir.put(1792, "Les compteurs doivent tous appartenir à ce distributeur");
    }

    /**
     * The German table, with the same key set as initDicFrm, entry for entry. Because put
     * overwrites, running this after the French table replaces every message. Running it twice
     * just writes the same values again.
     */
    private static void initDicDe() {
        dir.put(0, "OK, keine Fehler");
        dir.put(1, "Scheitern");
        dir.put(2, "Auszeit");
        dir.put(3, "Systemausnahme");
        dir.put(4, "Nicht überprüfbare Signatur");
        dir.put(5, "Falscher Salzwert, nicht vorschriftsgemäß verwendet");
        dir.put(6, "Parameterformatfehler");
        dir.put(7, "Erforderlicher Parameter fehlt");
        dir.put(8, "Dieses Konto ist nicht berechtigt, diesen Vorgang auszuführen");
        dir.put(9, "Nicht unterstützter Betrieb");
        dir.put(10, "Nicht zertifiziert");
        dir.put(11, "Unbefugter Betrieb");
        dir.put(12, "Keine Aufzeichnungen");
        dir.put(13, "Der Vorgang kommt zu häufig vor. Bitte warten Sie eine Stunde und versuchen Sie es erneut");
        dir.put(14, "Wiederholte Operationen");
        dir.put(15, "Herstellerschlüssel nicht gefunden");
        dir.put(16, "Benutzername oder Passwort sind falsch, bitte überprüfen Sie es und melden Sie sich erneut an");
        dir.put(17, "Falsches Passwortformat");
        dir.put(18, "Die Telefonnummer wurde an ein anderes Konto gebunden");
        dir.put(19, "Falsches Telefonnummernformat");
        dir.put(20, "Fehler im E-Mail-Format");
        dir.put(21, "Fehler im Format des Benutzernamens");
        dir.put(22, "Fehler im Format des Firmennamens");
        dir.put(23, "Ungültiger Herstellercode");
        dir.put(24, "Doppelter Benutzername");
        dir.put(25, "Das Konto wurde gesperrt. Bitte wenden Sie sich zur Lösung an den Administrator");
        dir.put(256, "Dieses Konto verfügt nicht über diese Vorgangsberechtigung");
        dir.put(257, "Datalogger kann nicht gefunden werden");
        dir.put(258, "Gerät nicht gefunden");
        dir.put(259, "Ungültige Logger-PN-Nummer");
        dir.put(260, "Kraftwerk kann nicht gefunden werden");
        dir.put(261, "Benutzer nicht gefunden, bitte ändern Sie es und versuchen Sie es erneut");
        dir.put(262, "Gerät ist offline");
        dir.put(263, "Datalogger ist offline");
        dir.put(264, "Warnung: Gerät nicht gefunden");
        dir.put(265, "Der Umgebungsdetektor kann nicht gefunden werden");
        dir.put(271, "Keine Änderung");
        dir.put(272, "Bindung wiederholen");
        dir.put(273, "Das Hinzufügen von Datensammlern anderer Hersteller wird nicht unterstützt");
        dir.put(276, "Der Umzug von Kraftwerkseigentümern, die Datensammler anderer Hersteller besitzen, wird nicht unterstützt");
        dir.put(288, "Kamera nicht gefunden");
        dir.put(352, "Firmware nicht gefunden");
        dir.put(353, "Vereinbarung nicht gefunden");
        dir.put(368, "Ich kann den Charakter nicht finden");
        dir.put(369, "Benutzergruppe kann nicht gefunden werden");
        dir.put(370, "Pflanzengruppe konnte nicht gefunden werden");
        dir.put(371, "Das GPRS-Verkehrsaufladepaket kann nicht gefunden werden");
        dir.put(372, "Der Auftrag zum Aufladen des GPRS-Verkehrs wurde nicht gefunden. Bitte wenden Sie sich an den Administrator, um das Problem zu lösen");
        dir.put(384, "SMS-Bestätigungscode kann nicht gefunden werden");
        dir.put(385, "Gerätetoken nicht gefunden");
        dir.put(386, "Gerätekonfigurationsinformationen nicht gefunden");
        dir.put(387, "Datalogger typ kann nicht gefunden werden");
        dir.put(512, "Der Bestätigungscode ist falsch. Bitte überprüfen Sie ihn und geben Sie ihn erneut ein");
        dir.put(513, "Das Intervall zum Abrufen des Bestätigungscodes beträgt weniger als 60 Sekunden. Bitte rufen Sie ihn später erneut ab");
        dir.put(514, "Telefonnummer ist nicht gebunden");
        dir.put(515, "Die Telefonnummer stimmt nicht mit der an den aktuellen Benutzer gebundenen Nummer überein. Bitte überprüfen Sie sie und geben Sie sie erneut ein");
        dir.put(516, "Namen können nicht gleich sein");
        dir.put(517, "Es gibt auch Datensammler unter dem Benutzer oder Kraftwerk");
        dir.put(518, "Dem Benutzer sind auch untergeordnete Benutzer zugeordnet");
        dir.put(519, "Benutzer existiert bereits");
        dir.put(520, "Datalogger nummer wurde registriert");
        dir.put(521, "Der Datalogger gehört nicht diesem Benutzer");
        // This has the same single %s placeholder as French code 522. Keeping the placeholder in
        // both languages lets one formatting call work whichever table is loaded.
        dir.put(522, "Der Datenlogger wurde von %s hinzugefügt");
        dir.put(523, "Kein Zuschauerkonto");
        dir.put(524, "Das Intervall zwischen dem Senden der SMS-Bestätigungscodes ist zu kurz. Bitte versuchen Sie es später erneut");
        dir.put(768, "Das Protokoll enthält keine optionalen Felder");
        dir.put(1024, "Unterstützen Sie nur Kraftwerksbesitzer");
        dir.put(1025, "Unterstützen Sie nur Wiederverkäufer");
        dir.put(1026, "Unterstützen Sie nur Gerätehersteller");
        dir.put(1027, "Der übergeordnete Benutzer muss ein Händler oder Gerätehersteller sein");
        dir.put(1028, "Nicht unterstützte Auflademethode");
        dir.put(1029, "Doppelte Logger-Nummer");
        dir.put(1030, "Ungültige GPRS-Karte");
        dir.put(1031, "Benutzer wurde nicht vom Administrator erstellt");
        dir.put(1032, "Unterstützen Sie nur Werkskonten und Händler");
        dir.put(1040, "Der Kunde hat den Code gescannt");
        dir.put(1041, "Der Schlüssel ist abgelaufen oder kann nicht gefunden werden. Bitte ersetzen Sie den QR-Code und scannen Sie ihn erneut");
        dir.put(1042, "Ungültige CCID");
        dir.put(1792, "Alle Holzfäller müssen dem Händler gehören");
    }
}
