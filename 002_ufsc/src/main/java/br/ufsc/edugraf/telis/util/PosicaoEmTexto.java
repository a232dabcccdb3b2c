/*
 * Immutable pair of line and column marking a position within a text.
 */
package br.ufsc.edugraf.telis.util;

public class PosicaoEmTexto {

    private final int _linha;
    private final int _coluna;

    public PosicaoEmTexto(int linha, int coluna) {
        _linha = linha;
        _coluna = coluna;
    }

    public int obterLinha() {
        return _linha;
    }

    public int obterColuna() {
        return _coluna;
    }

}
