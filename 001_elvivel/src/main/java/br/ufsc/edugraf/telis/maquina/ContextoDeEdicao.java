package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.linguagem.HellCase;
import br.ufsc.edugraf.telis.maquina.linguagem.compilador.ParaCompilador;
import br.ufsc.edugraf.telis.maquina.palavras.Giria;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.maquina.palavras.Som;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Visitante;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observer;

/**
 * Holds the primitive agendas, images, sounds and models of an editing session, and hands
 * compilation to ParaCompilador.
 */
public class ContextoDeEdicao extends Omega implements Compilador {
	
	private Dicionario agendasPrimitivas = new Dicionario();
	private Dicionario imagens = new Dicionario();
	private Dicionario sons = new Dicionario();
	private Dicionario modelos = new Dicionario();
	
	/**
	 * Exposed through obterAgendasSync for callers; this class never locks it itself.
	 */
	private Object agendasSync = new Object();
	private ParaCompilador compilador;

	private HellCase hellCase = new HellCase();

	
	private NormalizadorTelis normalizador = new NormalizadorDeNomesTelis(); 

	public ContextoDeEdicao() {
		super();
		// Replaces the empty dictionary from the field; primitives always come from HellCase.
		agendasPrimitivas = hellCase.obterDicionario();
		compilador = new ParaCompilador(this);
	}
	
	public Object obterAgendasSync() {
		return agendasSync;
	}
	
	// Valida só o formato do nome: não pode ser vazio, começar com número
	// nem conter espaço ou caracteres especiais (só _ é permitido)
	public void verificarNomeDaPalavra(String nome) throws ExcecaoEmTelis 
	{
		// A null name fails here with NullPointerException.
		if (nome.indexOf(" ") != -1) 
		{
			throw new ExcecaoEmTelis("O nome não pode conter espaços: [" + nome + "]");
		}
		if (nome.equals("")) 
		{
			throw new ExcecaoEmTelis("Nome inválido: [vazio]");
		}
		// The empty name was rejected above, so charAt(0) is in range.
		if (Character.isDigit(nome.charAt(0))) {
			throw new ExcecaoEmTelis("Nome não pode começar com número: [" + nome + "]");
			}
		for (int i = 0; i < nome.length(); i++) 
		{
			// isLetterOrDigit accepts any Unicode letter, so accented names such as "ação" pass.
			if (!Character.isLetterOrDigit(nome.charAt(i)) && nome.charAt(i) != '_') 
			{
				throw new ExcecaoEmTelis("Nome contém caractere inválido: " + nome.charAt(i) + "");
				}
		}
	}

	public boolean existeModelo(String nome) {
		return modelos.obterElemento(nome) != null;
	}
	
	public void substituirModelo(Modelo modelo) throws ExcecaoEmTelis {
		modelos.removerDescritor(modelo.obterNome());
		incluirModelo(modelo);
	}

	public void incluirModelo(Modelo modelo) throws ExcecaoEmTelis {
		// The "iniciar" agenda is compiled before the model is stored; if compiling throws, the
		// model is not added.
		if (!modelo.obterAgendaLocal("iniciar").comoGiria().estaCompilada())
			compilarGiria(modelo.obterAgendaLocal("iniciar").comoGiria());
		modelos.adicionarElemento(modelo.obterNome(), modelo);
		modelos.notifyObservers();
	}
	
	public void incluirImagem(Imagem imagem) throws ExcecaoEmTelis 
	{
		// Only the format is checked; clashes with primitives, sounds or other images are not
		// checked here.
		verificarNomeDaPalavra(imagem.obterNome());
		imagens.adicionarElemento(imagem.obterNome(), imagem);
	}

	public void incluirSom(Som som) throws ExcecaoEmTelis 
	{
		verificarNomeDaPalavra(som.obterNome());
		sons.adicionarElemento(som.obterNome(), som);
	}
	
	/**
	 * Checks primitives, images and sounds, but not models.
	 */
	public void verificarExistenciaDeSímbolo(Palavra palavra) throws ExcecaoEmTelis
	{
		if (agendasPrimitivas.obterElemento(palavra.obterNome()) != null)
		{
			throw new ExcecaoEmTelis("Já existe uma primitiva como o nome: " + palavra.obterNome());
		}
		
		if (imagens.obterElemento(palavra.obterNome()) != null)
		{
			throw new ExcecaoEmTelis("Já existe uma imagem com o nome: " + palavra.obterNome());
		}
	
		if (sons.obterElemento(palavra.obterNome()) != null)
		{
			throw new ExcecaoEmTelis("Já existe um som com o nome: " + palavra.obterNome());
		}
	}

	public Modelo obterModelo(String nome) 
	{
		return (Modelo) modelos.obterElemento(nome);
		}

	public Dicionario obterSons() 
	{
		return sons;
	}

	public Dicionario obterImagens() 
	{
		return imagens;
	}

	/**
	 * Searches images, then sounds, then primitives; a name present in several returns the first
	 * match.
	 */
	public synchronized Palavra obterPalavra(String nome)
	{
		Palavra palavra;
		palavra = (Palavra) imagens.obterElemento(nome);
		if (palavra != null) 
		{
			return palavra;
		}

		palavra = (Palavra) sons.obterElemento(nome);
		if (palavra != null) 
		{
			return palavra;
		}

		return (Palavra) agendasPrimitivas.obterElemento(nome);
		}
	
	/**
	 * The actor's own agendas take precedence over images, sounds and primitives.
	 */
	public synchronized Palavra obterPalavra(Escopo escopo, String nome) 
	{
		Lista agenda = escopo.ator.obterAgenda(nome);
		if (agenda != null)
		{
			return agenda;
		}

		Palavra palavra = (Palavra) imagens.obterElemento(nome);
		if (palavra != null) 
		{
		return palavra;
	}

		palavra = (Palavra) sons.obterElemento(nome);
		if (palavra != null) 
		{
			return palavra;
		}

		return (Palavra) agendasPrimitivas.obterElemento(nome);
		}
	
	public Dicionario obterPrimitivas() 
	{
		return agendasPrimitivas;
		}

	public void removerAtor(String nomeDoAtor) throws ExcecaoEmTelis
		{
		removerModelo(nomeDoAtor);
		}

	public synchronized void removerImagem(String nomeImagem) throws ExcecaoEmTelis 
		{
		if (imagens.obterElemento(nomeImagem) != null) 
		{
			imagens.removerElemento(verificarSeEhPrimitiva(nomeImagem));
		}
		}

	public synchronized void removerSom(String nomeSom) throws ExcecaoEmTelis 
		{
		if (sons.obterElemento(nomeSom) != null) 
		{
			sons.removerElemento(verificarSeEhPrimitiva(nomeSom));
		}
	}

	/**
	 * Returns what obterPalavra finds, searching images first; throws if nothing is found or if a
	 * primitive has the same name.
	 */
	private Object verificarSeEhPrimitiva(String nomeSom) throws ExcecaoEmTelis
	{
		Palavra remover = obterPalavra(nomeSom);
		if (remover == null) 
		{
			throw new ExcecaoEmTelis("Palavra não encontrada: " + nomeSom);
		}
		if (agendasPrimitivas.obterElemento(nomeSom) != null)
		{
			throw new ExcecaoEmTelis("Não é possível remover uma primitiva (" + nomeSom + ")");
		}
		return remover;
	}
	
	public void visitarModelos(Visitante visitante) 
	{
		modelos.receberVisitante(visitante);
	}

	public void adicionarObservadorNosModelos(Observer observer) 
	{
		modelos.addObserver(observer);
	}

	public void retirarObservadorDeModelos(Observer observer) 
	{
		modelos.deleteObserver(observer);
	}

	public void compilarGiria(Giria giria) throws ExcecaoEmTelis 
	{
		compilador.compilarGiria(giria);
	}

	public void compilarPrograma(Giria giria) throws ExcecaoEmTelis 
	{
		compilador.compilarPrograma(giria);
	}

	public void removerModelo(String nome) throws ExcecaoEmTelis
	{
		Modelo modeloARemover = (Modelo) modelos.obterElemento(nome);
		if (modeloARemover == null) {
			throw new ExcecaoEmTelis("Modelo/molde inexistente: " + nome);
		}
		
		// A mold is first detached from every other model's list of molds, so no model keeps
		// pointing at it after removal.
		if (modeloARemover.éMolde())
		{
			for (int i = 0; i < modelos.tamanho(); i++)
			{
				Modelo modelo = (Modelo) modelos.obterElemento(i);
				if (modelo == modeloARemover)
					continue;
				for (Iterator<Modelo> j = modelo.obterIteradorDeMoldes(); j.hasNext();)
				{
					Modelo m = (Modelo)j.next();
					if (m.equals(modeloARemover))
					{
						j.remove();
					}
				}
			}
		}
		modelos.removerDescritor(nome);
		
		modelos.notifyObservers();
	}
	
	public void renomearModelo(String oldName, String newName) throws ExcecaoEmTelis 
	{
		// Tested before the "already exists" check, so renaming to a name the normalizador deems
		// equal is a no-op instead of an error.
		if (normalizador.sãoIguais(oldName, newName))
			return;
		
		if (modelos.obterElemento(newName) != null)
			throw new ExcecaoEmTelis("Modelo/molde \"" + newName + "\" já existe.");
			
			Modelo modelo = (Modelo)modelos.obterElemento(oldName);
		
		if (modelo == null)
			throw new ExcecaoEmTelis("Modelo/molde \"" + oldName + "\" não  existe.");
			
		// The entry is keyed by name, so it is removed under the old name and re-added under the
		// new one.
		modelos.removerDescritor(oldName);
		
		modelo.renomear(newName);
		modelos.adicionarElemento(newName, modelo);
		
		modelos.notifyObservers();
		}

	public int obterNúmeroDeModelos() 
		{
		return modelos.tamanho();
	}
	
	/**
	 * Clears models and images only; sounds and primitives are kept, and observers hear only of
	 * the model change.
	 */
	public void limpar() {
		modelos.limpar();
		modelos.notifyObservers();
		obterImagens().limpar();
	}
	
	@Deprecated
	public Dicionario obterDicionarioDeModelos() {
		return modelos;
	}
	
	public List<String> obterNomesDeModelos() 
	{
		List<String> nomes = new LinkedList<String>();
	
		for (int i = 0; i < modelos.tamanho(); i++)
		{
			nomes.add(((Modelo) modelos.obterElemento(i)).obterNome());
		}
		
		return nomes;
	}

}
