/*
 * Turns the source text of a gíria into its list of compiled words in a single left-to-right pass.
 * Nesting is tracked with a stack of partly built vectors: '[' saves the current vector and starts
 * a new one, and ']' wraps the current one in a Lista and appends it to the saved one. Texts,
 * numbers, operator symbols and other words are appended as they are read. The line and column of
 * each character are tracked for error messages.
 */
package br.ufsc.edugraf.telis.maquina.linguagem.compilador;

import java.util.Stack;
import java.util.Vector;

import br.ufsc.edugraf.telis.maquina.Compilador;
import br.ufsc.edugraf.telis.maquina.ContextoDeEdicao;
import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Comando;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.ItemDeLista;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;
import br.ufsc.edugraf.telis.util.PosicaoEmTexto;

/**
 * Compila o texto de uma gíria: palavras separadas por espaços, "textos" (ou 'textos'), números
 * (com vírgula decimal, como 2,5), listas entre [ e ], e comandos, que são as demais palavras. Os
 * símbolos dos operadores viram os comandos com os nomes dos métodos de Operadores.
 */
public class ParaCompilador implements Compilador {

	/**
	 * Each symbol's index selects the name at the same index in NOMES_DOS_OPERADORES: '%' is at
	 * index 5, giving RESTO.
	 */
	private static final String SIMBOLOS_DOS_OPERADORES = "+-*/^%=";

	private static final String[] NOMES_DOS_OPERADORES = { "SOMAR", "SUBTRAIR", "MULTIPLICAR", "DIVIDIR",
			"POTENCIA", "RESTO", "IGUAL" };

	/**
	 * @param contexto o contexto de edição a que o compilador serve; os nomes são resolvidos só
	 *            na execução.
	 */
	public ParaCompilador(ContextoDeEdicao contexto) {
	}

	public void compilarGiria(Giria giria) throws ExcecaoEmTelis {
		String texto = giria.obterTexto();
		Stack<Vector> abertas = new Stack<Vector>();
		// Kept in step with abertas so that an unclosed '[' can be reported where it opened.
		Stack<PosicaoEmTexto> posicoesAbertas = new Stack<PosicaoEmTexto>();
		Vector atual = new Vector();
		int linha = 1, inicioDaLinha = 0;
		int i = 0;
		while (i < texto.length()) {
			char c = texto.charAt(i);
			// Columns start at 1: in "frente [1 2" the '[' is at column 8.
			PosicaoEmTexto posicao = new PosicaoEmTexto(linha, i - inicioDaLinha + 1);
			if (c == '\n') {
				linha++;
				inicioDaLinha = i + 1;
				i++;
			} else if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '[') {
				abertas.push(atual);
				posicoesAbertas.push(posicao);
				atual = new Vector();
				i++;
			} else if (c == ']') {
				if (abertas.isEmpty())
					throw erro(posicao, "']' sem '[' correspondente");
				Lista lista = new Lista(atual);
				atual = abertas.pop();
				posicoesAbertas.pop();
				atual.addElement(new ItemDeLista(lista));
				i++;
			} else if (c == '"' || c == '\'') {
				// A text ends at the next quote of the same kind, with no escapes, and may span
				// lines; an unclosed text is reported at its opening quote.
				int fim = texto.indexOf(c, i + 1);
				if (fim == -1)
					throw erro(posicao, "texto sem " + c + " final");
				atual.addElement(new ItemDeLista(new Texto(texto.substring(i + 1, fim))));
				// Newlines inside the text still advance the line count, so positions after it
				// stay correct.
				for (int j = i; j < fim; j++) {
					if (texto.charAt(j) == '\n') {
						linha++;
						inicioDaLinha = j + 1;
					}
				}
				i = fim + 1;
			} else {
				int fim = i;
				// A word stops at whitespace, a bracket or a double quote, but not at a single
				// quote.
				while (fim < texto.length() && !Character.isWhitespace(texto.charAt(fim))
						&& "[]\"".indexOf(texto.charAt(fim)) == -1)
					fim++;
				String palavra = texto.substring(i, fim);
				// Matches an optional minus, digits and an optional comma part: "2,5" becomes 2.5
				// and "-3" becomes -3, while a lone "-" falls through to SUBTRAIR.
				if (palavra.matches("-?\\d+(,\\d+)?"))
					atual.addElement(new ItemDeLista(Numero.obterNumero(Double.parseDouble(palavra.replace(',', '.')))));
				else if (palavra.length() == 1 && SIMBOLOS_DOS_OPERADORES.contains(palavra))
					atual.addElement(new ItemDeLista(new Comando(NOMES_DOS_OPERADORES[SIMBOLOS_DOS_OPERADORES.indexOf(palavra)])));
				else
					atual.addElement(new ItemDeLista(new Comando(palavra)));
				i = fim;
			}
		}
		// Only the innermost unclosed '[' is reported.
		if (!abertas.isEmpty())
			throw erro(posicoesAbertas.peek(), "'[' sem ']' correspondente");
		giria.fixarPalavrasCompiladas(atual);
	}

	/**
	 * Um programa se compila como qualquer gíria.
	 */
	public void compilarPrograma(Giria giria) throws ExcecaoEmTelis {
		compilarGiria(giria);
	}

	private ExcecaoEmTelis erro(PosicaoEmTexto posicao, String mensagem) {
		return new ExcecaoEmTelis(this, "Erro na linha " + posicao.obterLinha() + ", coluna "
				+ posicao.obterColuna() + ": " + mensagem);
	}
}
