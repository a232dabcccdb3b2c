/*
 * Turns a tuple string into a list of Palavra by compiling it as a Telis giria and converting the
 * result, and can then fill placeholder symbols with values queued in advance. The fixarParametro
 * overloads return this so calls chain, and each call appends one value.
 * construirListaComParametros then consumes that queue front to back while walking the list, and
 * empties it afterwards.
 */
package elvivel.jadix.utilitarios;

import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;

import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;
import elvivel.jadix.interno.rede.fachadaTelis.Conversores;
import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ConstrutorDeListas {

    private static final int PRIMEIRO = 0;

    /**
     * Queue of fixed parameters, so the first one fixed fills the first placeholder met.
     */
    private List<Palavra> palavraParaSubstituir = new ArrayList<Palavra>();

    public ConstrutorDeListas fixarParametro(String texto) {
        palavraParaSubstituir.add(Palavra.criarTexto(texto));
        return this;
    }

    public ConstrutorDeListas fixarParametro(double número) {
        palavraParaSubstituir.add(Palavra.criarNumero(número));
        return this;
    }

    public ConstrutorDeListas fixarParametro(List<Palavra> lista) {
        palavraParaSubstituir.add(Palavra.criarLista(lista));
        return this;
    }

    public List<Palavra> construirLista(String tupla) {
        ContextoDeEdicao ce = new ContextoDeEdicao();
        Giria giria = new Giria(tupla);
        try {
            // A Telis compile failure is rethrown as the unchecked ExcecaoJadixEmTempoDeExecucao.
            ce.compilarGiria(giria);
        } catch (ExcecaoEmTelis e) {
            throw new ExcecaoJadixEmTempoDeExecucao("Exceção");
        }

        return Conversores.transformarListaTelisEmLista(giria);
    }

    public List<Palavra> construirListaComParametros(String tupla) {
        List<Palavra> tuplaTransformada = construirLista(tupla);
        aplicarParametros(tuplaTransformada);
        // Reached only when every placeholder was filled without error; if aplicarParametros
        // throws, unused parameters remain queued for the next call.
        palavraParaSubstituir.clear();
        return tuplaTransformada;
    }

    // Substitui, em ordem e também nas sublistas, os símbolos texto, número e lista pelos parâmetros fixados
    private void aplicarParametros(List<Palavra> tuplaTransformada) {
        for (ListIterator<Palavra> iterador = tuplaTransformada.listIterator(); iterador.hasNext();) {

            Palavra elementoAtual = iterador.next();
            if (elementoAtual.éSimbolo()) {
                boolean éTexto = "texto".equals(elementoAtual.comoTexto());
                boolean éNumero = "número".equals(elementoAtual.comoTexto());
                boolean éLista = "lista".equals(elementoAtual.comoTexto());

                if (éTexto | éNumero | éLista) {
                    final Palavra parametro = obterParametro();
                    // & binds tighter than |, so this reads as three separate kind checks; for
                    // example, a "número" symbol with a queued text parameter throws, after that
                    // parameter was already removed from the queue.
                    if (éTexto & !parametro.éTexto() | éNumero & !parametro.éNumero() | éLista & !parametro.éLista()) {
                        throw new ExcecaoJadixEmTempoDeExecucao("Parametro foi fixado com tipo errado.");
                    }
                    iterador.set(parametro);
                }
            } else {
                if (elementoAtual.éLista()) {
                    // Sublists share the same queue, so for [texto [número]] the first parameter
                    // fills texto and the second fills número.
                    aplicarParametros(elementoAtual.comoLista());
                }
            }
        }
    }

    private Palavra obterParametro() {
        if (palavraParaSubstituir.size() == 0) {
            throw new ExcecaoJadixEmTempoDeExecucao("Parametro não foi fixado.");
        }
        return palavraParaSubstituir.remove(PRIMEIRO);
    }
}
