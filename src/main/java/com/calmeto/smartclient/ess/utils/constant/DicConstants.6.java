package com.calmeto.smartclient.ess.utils.constant;

import java.util.HashMap;
import java.util.Map;

public class DicConstants {
    /**
     * Keyed by numeric result code. A lookup for a code with no entry, such as anything from 26 to
     * 255, returns null, so callers need their own fallback text. This is a plain HashMap with no
     * synchronization, so filling it while another thread reads it is unguarded.
     */
    private static Map<Integer, String> dir = new HashMap<>();

    /**
     * Fills the code-to-message map with the Thai messages.
     */
    private static void initDicTh() {
        // Each put replaces any text already stored for that key. Running this again therefore
        // still leaves one message per code, and a repeated key would silently keep only its last
        // text.
        dir.put(0, "ปกติ");
        dir.put(1, "ล้มเหลว");
        dir.put(2, "หมดเวลา");
        dir.put(3, "ระบบผิดพลาด");
        dir.put(4, "ลายเซ็นไม่สามารถตรวจสอบได้");
        dir.put(5, "Salt ผิดพลาด ไม่เป็นไปตามกฎ");
        dir.put(6, "รูปแบบพารามิเตอร์ผิดพลาด");
        dir.put(7, "ขาดพารามิเตอร์ที่จำเป็น");
        dir.put(8, "บัญชีนี้ไม่มีสิทธิ์ดำเนินการนี้");
        dir.put(9, "การดำเนินการไม่ได้รับการสนับสนุน");
        dir.put(10, "การรับรองไม่ผ่าน");
        dir.put(11, "การดำเนินการที่ไม่มีสิทธิ์");
        dir.put(12, "ไม่มีบันทึก");
        dir.put(13, "การดำเนินการบ่อยเกินไป กรุณารอ 1 นาทีก่อนดำเนินการอีกครั้ง");
        dir.put(14, "ดำเนินการซ้ำ");
        dir.put(15, "ไม่พบคีย์ผู้ผลิต");
        dir.put(16, "ชื่อผู้ใช้หรือรหัสผ่านผิดพลาด กรุณาตรวจสอบและเข้าสู่ระบบอีกครั้ง");
        dir.put(17, "รูปแบบรหัสผ่านผิดพลาด");
        dir.put(18, "หมายเลขโทรศัพท์ถูกผูกกับบัญชีอื่นแล้ว");
        dir.put(19, "รูปแบบหมายเลขโทรศัพท์ผิดพลาด");
        dir.put(20, "รูปแบบอีเมลผิดพลาด");
        dir.put(21, "รูปแบบชื่อผู้ใช้ผิดพลาด");
        dir.put(22, "ชื่อบริษัทผิดพลาด");
        dir.put(23, "รหัสโรงงานไม่ถูกต้อง");
        dir.put(24, "ชื่อผู้ใช้ซ้ำ");
        dir.put(25, "บัญชีนี้ถูกระงับ กรุณาติดต่อผู้ดูแลระบบเพื่อแก้ไข");
        // The codes jump from 25 to 256 and later to 512, 768, 1024 and 1792. Entries are kept in
        // ascending order within these blocks, so a new code is easiest to check against its
        // neighbours when placed in order.
        dir.put(256, "บัญชีนี้ไม่มีสิทธิ์นี้");
        dir.put(257, "ไม่พบเครื่องบันทึกข้อมูล");
        dir.put(258, "ไม่พบอุปกรณ์");
        dir.put(259, "หมายเลขเครื่องบันทึกข้อมูลไม่ถูกต้อง");
        dir.put(260, "ไม่พบสถานีไฟฟ้า");
        dir.put(261, "ไม่พบผู้ใช้ กรุณาแก้ไขและลองอีกครั้ง");
        dir.put(262, "อุปกรณ์ออฟไลน์");
        dir.put(263, "เครื่องบันทึกข้อมูลออฟไลน์");
        dir.put(264, "ไม่พบการแจ้งเตือนอุปกรณ์");
        dir.put(265, "ไม่พบเครื่องตรวจจับสภาพแวดล้อม");
        dir.put(271, "ไม่มีการเปลี่ยนแปลงใดๆ");
        dir.put(272, "การผูกซ้ำ");
        dir.put(273, "ไม่สนับสนุนการเพิ่มเครื่องบันทึกข้อมูลจากผู้ผลิตรายอื่น");
        dir.put(276, "ไม่สนับสนุนเจ้าของสถานีเคลื่อนที่ที่มีเครื่องบันทึกข้อมูลจากผู้ผลิตรายอื่น");
        dir.put(288, "ไม่พบกล้อง");
        dir.put(352, "ไม่พบเฟิร์มแวร์");
        dir.put(353, "ไม่พบข้อตกลง");
        dir.put(368, "ไม่พบตัวละคร");
        dir.put(369, "ไม่พบกลุ่มผู้ใช้");
        dir.put(370, "ไม่พบการจัดกลุ่มสถานีไฟฟ้า");
        dir.put(371, "ไม่พบแพ็คเกจเติมข้อมูล GPRS");
        dir.put(372, "ไม่พบคำสั่งซื้อเติมข้อมูล GPRS กรุณาติดต่อผู้ดูแลระบบเพื่อแก้ไข");
        dir.put(384, "ไม่พบรหัสยืนยัน SMS");
        dir.put(385, "ไม่พบ device_token");
        dir.put(386, "ไม่พบข้อมูลการกำหนดค่าอุปกรณ์");
        dir.put(387, "ไม่พบประเภทเครื่องขุดเจาะ");
        dir.put(512, "รหัสยืนยันผิดพลาด กรุณาตรวจสอบและป้อนใหม่");
        dir.put(513, "ช่วงเวลารหัสยืนยันน้อยกว่า 60 วินาที กรุณารอสักครู่แล้วลองอีกครั้ง");
        dir.put(514, "หมายเลขโทรศัพท์ไม่ได้ถูกผูกไว้");
        dir.put(515, "หมายเลขโทรศัพท์ไม่ตรงกับหมายเลขที่ผูกไว้กับผู้ใช้ปัจจุบัน กรุณาตรวจสอบและป้อนใหม่");
        dir.put(516, "ชื่อไม่สามารถซ้ำกันได้");
        dir.put(517, "ผู้ใช้หรือสถานีไฟฟ้ายังมีเครื่องขุดเจาะอยู่");
        dir.put(518, "ผู้ใช้ยังมีผู้ใช้ภายใต้การดูแลอยู่");
        dir.put(519, "ผู้ใช้นี้มีอยู่แล้ว");
        dir.put(520, "หมายเลขเครื่องบันทึกข้อมูลถูกใช้งานแล้ว");
        dir.put(521, "เครื่องบันทึกข้อมูลไม่ใช่ของผู้ใช้");
        // This text holds a %s placeholder and needs exactly one format argument, for example
        // through String.format. Shown without formatting, the %s appears literally.
        dir.put(522, "เครื่องบันทึกข้อมูลถูกเพิ่มโดย %s");
        dir.put(523, "ไม่ใช่บัญชีผู้เยี่ยมชม");
        dir.put(524, "ช่วงเวลาการส่งรหัสยืนยัน SMS สั้นเกินไป กรุณาลองอีกครั้งในภายหลัง");
        dir.put(768, "ไม่มีฟิลด์ที่เลือกได้ในโปรโตคอล");
        dir.put(1024, "สนับสนุนเฉพาะเจ้าของสถานีไฟฟ้า");
        dir.put(1025, "สนับสนุนเฉพาะตัวแทนจำหน่าย");
        dir.put(1026, "สนับสนุนเฉพาะผู้ผลิตอุปกรณ์");
        dir.put(1027, "ผู้ใช้หลักต้องเป็นตัวแทนจำหน่ายหรือผู้ผลิตอุปกรณ์");
        dir.put(1028, "ไม่สนับสนุนวิธีการเติมเงิน");
        dir.put(1029, "หมายเลขเครื่องขุดเจาะซ้ำ");
        dir.put(1030, "บัตร GPRS ไม่ถูกต้อง");
        dir.put(1031, "ผู้ใช้ไม่ได้ถูกสร้างโดยผู้ดูแลระบบ");
        dir.put(1032, "สนับสนุนเฉพาะบัญชีผู้ผลิตและตัวแทนจำหน่าย");
        dir.put(1040, "ไคลเอนต์ได้สแกน QR Code แล้ว");
        dir.put(1041, "คีย์หมดอายุหรือไม่พบ กรุณาเปลี่ยน QR Code และสแกนอีกครั้ง");
        dir.put(1042, "CCID ไม่ถูกต้อง");
        dir.put(1792, "เครื่องบันทึกข้อมูลต้องเป็นของตัวแทนจำหน่าย");
    }
}
