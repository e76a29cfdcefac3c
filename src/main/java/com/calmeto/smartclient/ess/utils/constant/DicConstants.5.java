package com.calmeto.smartclient.ess.utils.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a lookup from numeric result codes to user-facing messages, with one table per language.
 * Both tables fill the same static map, so only one language is held at a time.
 */
public class DicConstants {
    /**
     * Both init methods use exactly the same key set. Each call therefore overwrites every entry
     * of the other, and the last one called decides the language. If a code is added to one method
     * only, it survives a language switch in the old language. A lookup of a code absent from both
     * tables returns null, since this is a plain HashMap. Such codes include 26 to 255.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * Fills the map with the Polish texts and replaces any entries already present for the same
     * codes. Nothing is cleared first, so the replacement is only complete while the key sets
     * match.
     */
    private static void initDicPl() {
        // The codes from 0 to 25 are contiguous. The later ones start in blocks at 256, 512, 768,
        // 1024 and 1792, with gaps between, so a code cannot be checked by range alone.
        dir.put(0, "OK, bez błędów");
        dir.put(1, "Ponieść porażkę");
        dir.put(2, "Koniec czasu");
        dir.put(3, "Wyjątek systemowy");
        dir.put(4, "Nieweryfikowalny podpis");
        dir.put(5, "Niewłaściwa wartość soli, stosowana niezgodnie z zasadami");
        dir.put(6, "Błąd formatu parametru");
        dir.put(7, "Brak wymaganego parametru");
        dir.put(8, "To konto nie jest uprawnione do wykonania tej operacji");
        dir.put(9, "Nieobsługiwana operacja");
        dir.put(10, "Niecertyfikowany");
        dir.put(11, "Nieautoryzowana operacja");
        dir.put(12, "Brak zapisu");
        // The one-hour wait is fixed in the text rather than passed in. Any change to the wait has
        // to be repeated here and at code 13 of the Czech table.
        dir.put(13, "Operacja jest zbyt częsta, odczekaj 1 godzinę i spróbuj ponownie");
        dir.put(14, "Powtarzające się operacje");
        dir.put(15, "Nie znaleziono klucza producenta");
        dir.put(16, "Nazwa użytkownika lub hasło są nieprawidłowe, sprawdź i zaloguj się ponownie");
        dir.put(17, "Nieprawidłowy format hasła");
        dir.put(18, "Numer telefonu został powiązany z innym kontem");
        dir.put(19, "Zły format numeru telefonu");
        dir.put(20, "Błąd formatu wiadomości e-mail");
        dir.put(21, "Błąd formatu nazwy użytkownika");
        dir.put(22, "Błąd formatu nazwy firmy");
        dir.put(23, "Nieprawidłowy kod producenta");
        dir.put(24, "Zduplikowana nazwa użytkownika");
        dir.put(25, "Konto zostało zamrożone, skontaktuj się z administratorem, aby rozwiązać problem");
        dir.put(256, "To konto nie ma uprawnień do tej operacji");
        dir.put(257, "Nie można znaleźć rejestratora");
        dir.put(258, "Urządzenie nie zostało znalezione");
        dir.put(259, "Nieprawidłowy numer PN rejestratora");
        dir.put(260, "Nie można znaleźć elektrowni");
        dir.put(261, "Nie znaleziono użytkownika. Zmodyfikuj i spróbuj ponownie");
        dir.put(262, "Urządzenie jest offline");
        dir.put(263, "Rejestrator jest offline");
        dir.put(264, "Ostrzeżenie o nieodnalezieniu urządzenia");
        dir.put(265, "Nie można znaleźć detektora otoczenia");
        dir.put(271, "Bez modyfikacji");
        dir.put(272, "Powtórz wiązanie");
        dir.put(273, "Nie obsługuje dodawania kolektorów danych innych producentów");
        dir.put(276, "Nie jest obsługiwane przenoszenie właścicieli elektrowni zawierających kolektory danych innych producentów");
        dir.put(288, "Nie znaleziono kamery");
        dir.put(352, "Nie znaleziono oprogramowania układowego");
        dir.put(353, "Nie znaleziono porozumienia");
        dir.put(368, "Nie mogę znaleźć postaci");
        dir.put(369, "Nie można znaleźć grupy użytkowników");
        dir.put(370, "Nie można znaleźć grupy roślin");
        dir.put(371, "Nie można znaleźć pakietu doładowania ruchu GPRS");
        dir.put(372, "Nie znaleziono zlecenia doładowania ruchu GPRS, skontaktuj się z administratorem, aby go rozwiąza");
        dir.put(384, "Nie można znaleźć kodu weryfikacyjnego SMS");
        dir.put(385, "Nie znaleziono urządzenia_token");
        dir.put(386, "Nie znaleziono informacji o konfiguracji urządzenia");
        dir.put(387, "Nie można znaleźć typu rejestratora");
        dir.put(512, "Kod weryfikacyjny jest nieprawidłowy, sprawdź go i wprowadź ponownie");
        // The 60-second interval is literal text, as in the Czech entry for 513.
        dir.put(513, "Interwał uzyskiwania kodu weryfikacyjnego jest krótszy niż 60 sekund, prosimy o ponowne uzyskanie go później");
        dir.put(514, "Numer telefonu nie jest związany");
        dir.put(515, "Numer telefonu nie odpowiada numerowi powiązanemu z bieżącym użytkownikiem, sprawdź i wprowadź ponownie");
        dir.put(516, "Nazwy nie mogą być takie same");
        dir.put(517, "Istnieją również kolektory danych pod użytkownikiem lub elektrownią");
        dir.put(518, "Użytkownik ma również użytkowników podrzędnych");
        dir.put(519, "Użytkownik już istnieje");
        dir.put(520, "Numer rejestratora został zarejestrowany");
        dir.put(521, "Rejestrator danych nie należy do tego użytkownika");
        // This is the only entry with a format placeholder. It needs String.format with one
        // argument, for example the adding user's name. Used as returned, it shows a literal "%s".
        // Translations must keep exactly one %s, or formatting with one argument fails or leaves
        // text unfilled.
        dir.put(522, "Rejestrator danych został dodany przez %s");
        dir.put(523, "To nie jest konto widza");
        dir.put(524, "Odstęp czasu między wysyłaniem kodów weryfikacyjnych SMS jest zbyt krótki, spróbuj ponownie później");
        dir.put(768, "W protokole nie ma pól opcjonalnych");
        dir.put(1024, "Wspieraj tylko właścicieli elektrowni");
        dir.put(1025, "Wspieraj tylko sprzedawców");
        dir.put(1026, "Obsługuj tylko producentów urządzeń");
        dir.put(1027, "Nadrzędnym użytkownikiem musi być sprzedawca lub producent sprzętu");
        dir.put(1028, "Nieobsługiwana metoda ładowania");
        dir.put(1029, "Zduplikowany numer rejestratora");
        dir.put(1030, "Nieważna karta GPRS");
        dir.put(1031, "Użytkownik nie został utworzony przez administratora");
        dir.put(1032, "Obsługuj tylko konta fabryczne i dealerów");
        dir.put(1040, "Klient zeskanował kod");
        dir.put(1041, "Klucz wygasł lub nie można go znaleźć, wymień kod QR i zeskanuj ponownie");
        dir.put(1042, "Nieprawidłowy CCID");
        dir.put(1792, "Wszyscy rejestratorzy muszą należeć do dystrybutora");
    }

    /**
     * Fills the map with the Czech texts and has the same overwrite rule as the Polish method. It
     * must keep the same keys, in the same meaning per code, as initDicPl.
     */
    private static void initDicCs() {
        dir.put(0, "OK, žádné chyby");
        dir.put(1, "Selhat");
        dir.put(2, "Časový limit");
        dir.put(3, "Systémová výjimka");
        dir.put(4, "Neověřitelný podpis");
        dir.put(5, "Nesprávná hodnota soli, nepoužívá se podle pravidel");
        dir.put(6, "Chyba formátu parametru");
        dir.put(7, "Chybí požadovaný parametr");
        dir.put(8, "Tento účet nemá oprávnění k provedení této operace");
        dir.put(9, "Nepodporovaný provoz");
        dir.put(10, "Necertifikované");
        dir.put(11, "Neoprávněný provoz");
        dir.put(12, "žádný záznam");
        dir.put(13, "Operace je příliš častá, počkejte prosím 1 hodinu a zkuste to znovu");
        dir.put(14, "Opakované operace");
        dir.put(15, "Klíč výrobce nenalezen");
        dir.put(16, "Uživatelské jméno nebo heslo je nesprávné, prosím zkontrolujte a přihlaste se znovu");
        dir.put(17, "Nesprávný formát hesla");
        dir.put(18, "Telefonní číslo bylo svázáno s jiným účtem");
        dir.put(19, "Nesprávný formát telefonního čísla");
        dir.put(20, "Chyba formátu e-mailu");
        dir.put(21, "Chyba formátu uživatelského jména");
        dir.put(22, "Chyba formátu názvu společnosti");
        dir.put(23, "Neplatný kód výrobce");
        dir.put(24, "Duplicitní uživatelské jméno");
        dir.put(25, "Účet byl zmražen, obraťte se prosím na správce a vyřešte problém");
        dir.put(256, "Tento účet nemá oprávnění k operaci");
        dir.put(257, "Nelze najít záznamník");
        dir.put(258, "Zařízení nenalezeno");
        dir.put(259, "Neplatné PN číslo zapisovače");
        dir.put(260, "Elektrárnu nelze najít");
        dir.put(261, "Uživatel nebyl nalezen, upravte jej a zkuste to znovu");
        dir.put(262, "Zařízení je offline");
        dir.put(263, "Datalogger je offline");
        dir.put(264, "Varování nenalezeno zařízení");
        dir.put(265, "Nelze najít detektor prostředí");
        dir.put(271, "žádná úprava");
        dir.put(272, "Opakujte vazbu");
        dir.put(273, "Nepodporuje přidávání datových kolektorů od jiných výrobců");
        dir.put(276, "Přesun vlastníků elektráren, které obsahují datové kolektory od jiných výrobců, není podporován");
        dir.put(288, "Kamera nenalezena");
        dir.put(352, "Firmware nenalezen");
        dir.put(353, "Dohoda nenalezena");
        dir.put(368, "Nelze najít postavu");
        dir.put(369, "Uživatelskou skupinu nelze najít");
        dir.put(370, "Nelze najít skupinu rostlin");
        dir.put(371, "Nelze najít balíček dobíjení provozu GPRS");
        dir.put(372, "Pořadí dobíjení GPRS provozu nebylo nalezeno, kontaktujte prosím administrátora pro vyřešení");
        dir.put(384, "Nelze najít ověřovací kód SMS");
        dir.put(385, "Device_token nebyl nalezen");
        dir.put(386, "Informace o konfiguraci zařízení nebyly nalezeny");
        dir.put(387, "Nelze najít typ datalogger");
        dir.put(512, "Ověřovací kód je nesprávný, zkontrolujte jej a zadejte jej znovu");
        dir.put(513, "Interval pro získání ověřovacího kódu je kratší než 60 sekund, získejte jej znovu později");
        dir.put(514, "Telefonní číslo není vázáno");
        dir.put(515, "Telefonní číslo neodpovídá číslu vázanému na aktuálního uživatele, zkontrolujte jej a zadejte znovu");
        dir.put(516, "jména nemohou být stejná");
        dir.put(517, "K dispozici jsou také datové kolektory pod uživatelem nebo elektrárnou");
        dir.put(518, "Uživatel má také podřízené uživatele");
        dir.put(519, "Uživatel již existuje");
        dir.put(520, "Číslo zapisovače bylo zaregistrováno");
        dir.put(521, "Záznamník dat tomuto uživateli nepatří");
        // This entry needs the same single %s as code 522 in the Polish table, filled by
        // String.format before display.
        dir.put(522, "Datalogger byl přidán uživatelem %s");
        dir.put(523, "Nejedná se o účet diváka");
        dir.put(524, "Interval mezi odesíláním ověřovacích SMS kódů je příliš krátký, zkuste to prosím znovu později");
        dir.put(768, "V protokolu nejsou žádná volitelná pole");
        dir.put(1024, "Podporujte pouze vlastníky elektráren");
        dir.put(1025, "Podporujte pouze prodejce");
        dir.put(1026, "Podporujte pouze výrobce zařízení");
        dir.put(1027, "Nejlepší uživatel musí být prodejce nebo výrobce zařízení");
        dir.put(1028, "Nepodporovaná metoda dobíjení");
        dir.put(1029, "Duplicitní číslo zapisovače");
        dir.put(1030, "Neplatná karta GPRS");
        dir.put(1031, "Uživatel není vytvořen administrátorem");
        dir.put(1032, "Podporujte pouze tovární účty a prodejce");
        dir.put(1040, "Klient naskenoval kód");
        dir.put(1041, "Platnost klíče vypršela nebo jej nelze najít, vyměňte prosím QR kód a znovu naskenujte");
        dir.put(1042, "Neplatné CCID");
        dir.put(1792, "Všechny zapisovače musí patřit distributorovi");
    }
}
