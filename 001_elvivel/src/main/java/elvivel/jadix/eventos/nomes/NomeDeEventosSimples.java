/*
 * Lists seven general event names as NomeDeEventosDix constants. MOUSE_PRESSIONADO and MOUSE_SOLTO
 * are also declared in NomesDosEventosDeMouse, where they are separate constants of another type.
 */
package elvivel.jadix.eventos.nomes;

public enum NomeDeEventosSimples implements NomeDeEventosDix {
    CLICADO, DUPLAMENTE_CLICADO, MOUSE_PRESSIONADO, MOUSE_SOLTO, 
    CURSOR_ENTROU, CURSOR_SAIU, MODIFICADO
}
