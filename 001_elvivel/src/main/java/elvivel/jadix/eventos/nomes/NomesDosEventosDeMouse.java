/*
 * Lists seven mouse event names, including drag and move, as NomeDeEventosDix constants.
 */
package elvivel.jadix.eventos.nomes;

public enum NomesDosEventosDeMouse implements NomeDeEventosDix {
    MOUSE_PRESSIONADO, MOUSE_SOLTO, MOUSE_CLICADO, MOUSE_ENTROU, MOUSE_SAIU, MOUSE_ARRASTANDO, MOUSE_MOVEU
}
