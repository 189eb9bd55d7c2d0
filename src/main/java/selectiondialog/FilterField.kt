package selectiondialog

enum class FilterField {
    IMPACT, //1  문제 등록 영향도
    SEVERITY, // 2 문제 등록 장애등급
    TICKET_TYPE, //3 타입 필드의 타입
    SITE_AREA, //4 사이트 관리팀
    SITE_OPERATOR, //5 사이트 운영사
    ROLE, //6 권한
    RESOLUTION_CATEGORY1, //7 조치유형 1
    RESOLUTION_CATEGORY2, //8 조치유형 2
    RESOLUTION_CATEGORY3, //9 조치유형 3
    USER, //10 사용자
    NE_CATALOG, //11 NE 카달로그
    NETWORK_CATEGORY1,//12
    NETWORK_CATEGORY2,//13
    NETWORK_CATEGORY3,//14
    ALARM_CATEGORY1, //15 알람 분류 1
    ALARM_CATEGORY2, //16 알람 분류 2
    ALARM_CATEGORY3, //17 알람 분류 3
    SERVICE_CATEGORY1, //18 서비스 분류 1
    SERVICE_CATEGORY2, //19 서비스 분류 2
    SERVICE_CATEGORY3, //20 서비스 분류 3
    TICKET, //21 티켓
    TICKET_TYPE_PICKLIST, //22 티켓 작업타입 피클리스트
    INVESTIGATION_DRIVER, //23 서비스 분류 드라이버 피클 리스트
    PROBLEM_CATEGORY1, //24 장애 내용 1
    PROBLEM_CATEGORY2, //25 장애 내용 2
    PROBLEM_CATEGORY3, //26 장애 내용 3
    ROOT_CAUSE_CATEGORY1, //27 장애 원인 1
    ROOT_CAUSE_CATEGORY2, //28 장애 원인 2
    ROOT_CAUSE_CATEGORY3, //29 장애 원인 3
    ROOT_CAUSE_CATEGORY4, //30 장애 원인 4
    SUBTYPE, //31 서브타입
    RELATION_TYPE, // 32 연결관계 선택
    ORGANIZATION, //33 조직정보 재귀 트리
    USER_ASSIGNEE, //34 조직별 사용자 검색 피클리스트
    GLOBAL_ORGANIZATION, //35 글로벌 조직단위
    STATUS_REASON; //36 상태사유

    companion object {

        /**
         * The map is built on first use and then reused.
         */
        private val byOrdinal: Lazy<Map<Int, FilterField>> = lazy {
            FilterField.values().associateBy(
                keySelector = { value ->
                    value.ordinal
                },
                valueTransform = { value ->
                    value
                }
            )
        }

        /**
         * Ordinals start at 0, so fromOrdinal(0) is IMPACT, which the list labels 1. Out-of-range
         * values such as -1 or 36 return null. Reordering or inserting constants changes which
         * field a stored number maps to.
         */
        fun fromOrdinal(value: Int) =
            byOrdinal.value[value]
    }
}
