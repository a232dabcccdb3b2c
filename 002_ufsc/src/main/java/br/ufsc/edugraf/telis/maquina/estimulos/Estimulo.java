/*
 * A word list tagged with a reach, plus a side list of named values. The reach is kept as
 * accent-free lower-case text and also as its index in alcances, and combinarEspecial compares
 * that index before matching the lists. Named values sit in informacoes as alternating name and
 * value entries. fixarInformacao and obterInformacao find them through obterPosicaoDaInformacao,
 * and so do the question and answer tests.
 */
package br.ufsc.edugraf.telis.maquina.estimulos;

import br.ufsc.edugraf.telis.maquina.ExcecaoEmTelis;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

public class Estimulo extends Lista {
	public String alcance = null;
    /**
     * Set to -1 when the reach is not one of alcances.
     */
    public int nalcance = -1;
	
	public static final String APLIQUE = "aplique";
	public static final String PAGINA = "pagina";
	public static final String MAQUINA = "maquina";
	public static final String REDE = "rede";
	public static final String INTERNET = "internet";

	/**
	 * The array order fixes nalcance: aplique 0, pagina 1, maquina 2, rede 3, internet 4.
	 */
	public static final String[] alcances = {tirarAcentos(APLIQUE),

		tirarAcentos(PAGINA),

		tirarAcentos(MAQUINA),

		tirarAcentos(REDE),

		tirarAcentos(INTERNET)

	};
	
	Lista informacoes = null;

	public Estimulo(Lista lista, String alcance) {
		super(lista);

		// O alcance é normalizado sem acentos e em minúsculas, e
		// nalcance guarda sua posição em alcances (-1 se desconhecido).
		this.alcance = tirarAcentos(alcance).toLowerCase();

		// Starts empty; the three-argument constructor replaces it when it is given a non-null
		// list.
		informacoes = new ListaManipulavel();

        if(this.alcance != null){
            boolean achei = false;
            // Example: "Rede" is normalized to "rede", which matches at i = 3 and ends the loop
            // with nalcance 3.
            for(int i = 0; i < alcances.length & !achei; ++i) {
                if(alcances[i].equalsIgnoreCase(this.alcance)) {
                    achei = true;
                    nalcance = i;
                }
            }
        }
	}

	public Estimulo(Lista lista, String alcance, Lista informacoes) {
		this(lista, alcance);
		if (informacoes != null)
			this.informacoes = informacoes;
	}


	public boolean combinarEspecial(Estimulo mascara) {
		// Stimuli with different reach indices never match, even when their lists are equal. Two
		// unknown reaches both have -1, so they pass this check.
		if(mascara.nalcance != nalcance) return false;
		return super.combinar(mascara);
	}

	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof Estimulo))
			return false;

		Estimulo outro = (Estimulo) obj;
		// The reference check comes first. If both reaches are null, the code goes on to the list
		// comparison; if only one is null, the stimuli are unequal.
		if (outro.alcance != alcance) {
			if (alcance == null)
				return false;
			if (outro.alcance == null)
				return false;
			if (!outro.alcance.equals(alcance))
				return false;
		}

		return super.equals(obj);
	}

	/************
	 * implementacao de informações na lista
	 ************/
	public void fixarInformacao(String nome, Palavra obj) {
		int i = obterPosicaoDaInformacao(nome);
		try {
			// An existing name has its value replaced at the same position. A new name appends the
			// name and then the value, which keeps the pairs aligned.
			if (i != -1)
				informacoes = informacoes.substituirElementoEm(obj, i);
			else {
				informacoes = (Lista) informacoes.append(new Texto(nome));
				informacoes = (Lista) informacoes.append(obj);
			}
		} catch (ExcecaoEmTelis m) {
			// Não deve acontecer
		}
	}

	public Palavra obterInformacao(String nome) {
		int i = obterPosicaoDaInformacao(nome);
		if (i == -1)
			return null;
		return informacoes.palavraEm(i);
	}
	
	public Lista obterInformacoes() {
		return informacoes;
	}
	
	private int obterPosicaoDaInformacao(String nome) {
		// Scans only the even positions, which hold the names, and skips a trailing unpaired
		// entry. It returns the index of the value: for [a 1 b 2], nome "b" gives 3.
		for (int i = 0; i < informacoes.tamanho() - 1; i = i + 2) {
			Palavra p = informacoes.palavraEm(i);
			if (p instanceof Texto && ((Texto) p).obterTexto().equals(nome))
				return i+1;
		}
		return -1;
	}

	public boolean éPergunta() {
		// A question is any stimulus that carries a "pergunta" value; an answer carries
		// "respostaDe" instead.
		return obterInformacao("pergunta") != null;
	}
	
	public boolean éResposta() {
		return obterInformacao("respostaDe") != null;
	}

	public static String tirarAcentos(String str) {
		// Replaces letters with acute, tilde, cedilla, circumflex, grave or diaeresis marks by
		// their plain letters and keeps the case. Example: "Máquina" becomes "Maquina".
		return (str.replace('á', 'a').replace('é', 'e').replace('í', 'i')
				.replace('ó', 'o').replace('ú', 'u').replace('Á', 'A')
				.replace('É', 'E').replace('Í', 'I').replace('Ó', 'O')
				.replace('Ú', 'U')

				.replace('ã', 'a').replace('õ', 'o').replace('Ã', 'A').replace(
						'Õ', 'O')

				.replace('ç', 'c').replace('Ç', 'C')

				.replace('â', 'a').replace('ê', 'e').replace('î', 'i').replace(
						'ô', 'o').replace('û', 'u').replace('Â', 'A').replace(
						'Ê', 'E').replace('Î', 'I').replace('Ô', 'O').replace(
						'Û', 'U')

				.replace('à', 'a').replace('è', 'e').replace('ì', 'i').replace(
						'ò', 'o').replace('ù', 'u').replace('À', 'A').replace(
						'È', 'E').replace('Ì', 'I').replace('Ò', 'O').replace(
						'Ù', 'U')
						
				.replace('ä', 'a').replace('ë', 'e').replace('ï', 'i').replace('ö', 'o')
						.replace('ü', 'u').replace('Ä', 'A').replace('Ë', 'E').replace('Ï', 'I')
						.replace('Ö', 'O').replace('Ü', 'U'));	
				
	};
}
