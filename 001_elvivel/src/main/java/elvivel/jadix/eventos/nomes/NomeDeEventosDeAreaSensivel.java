/*
 * Lists three cursor event names as NomeDeEventosDix constants.
 */
package elvivel.jadix.eventos.nomes;

public enum NomeDeEventosDeAreaSensivel implements NomeDeEventosDix {
    CURSOR_MOVEU, CURSOR_APONTOU, CURSOR_ARRASTOU
}
