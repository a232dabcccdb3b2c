/*
 * Lists four per-cell event names, for clicks and cursor entry and exit, as NomeDeEventosDix
 * constants.
 */
package elvivel.jadix.eventos.nomes;

public enum NomeDeEventosDeGrade implements NomeDeEventosDix {
    CÉLULA_CLICADA, CÉLULA_DUPLAMENTE_CLICADA, CURSOR_ENTROU_NA_CÉLULA, CURSOR_SAIU_DA_CÉLULA
}
