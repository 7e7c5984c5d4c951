package com.velrofen.monkeygold.push

/**
 * The push texts as PushData JSON, by ISO 639-2 language code; English for any language but Russian.
 */
object StringBuild {
    fun getString(language: String): String = when (language) {
        "rus" -> """{"items":[
            {"title":"Дракон вернулся!","body":"Подстрели его, пока он не улетел."},
            {"title":"Золото ждёт","body":"Сыграй раунд и побей свой рекорд."},
            {"title":"Лук натянут","body":"Одна стрела, один дракон. Попадёшь?"}
        ]}"""
        else -> """{"items":[
            {"title":"The dragon is back!","body":"Shoot it down before it flies away."},
            {"title":"Gold is waiting","body":"Play a round and beat your high score."},
            {"title":"Bow drawn","body":"One arrow, one dragon. Can you hit it?"}
        ]}"""
    }
}
