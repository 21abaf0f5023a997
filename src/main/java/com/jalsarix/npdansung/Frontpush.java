package com.jalsarix.npdansung;

/** The admin push screen under the name TabMenu1_2's 관리자메뉴 branch starts. */
public class Frontpush extends CustomPush {
}
